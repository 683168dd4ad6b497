/*
 * Holds one picker row's view and sets its text from an item; holders are made only through
 * create, which builds the view from the duration_picker_item layout through parent.inflate.
 */
package app.sky.duck.ui.views.durationpicker.view

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.sky.duck.R
import app.sky.duck.ui.views.durationpicker.data.DurationPickerItem
import app.sky.duck.util.inflate
import com.google.android.material.textview.MaterialTextView

class DurationPickerViewHolder private constructor(itemView: View) :
		RecyclerView.ViewHolder(itemView) {

	/**
	 * The root of the row layout must be a MaterialTextView, or this cast throws.
	 */
	private val textView: MaterialTextView = itemView as MaterialTextView

	fun bind(item: DurationPickerItem) {
		textView.text = item.text
	}

	companion object {
		fun create(parent: ViewGroup): DurationPickerViewHolder {
			return DurationPickerViewHolder(
				parent.inflate(R.layout.duration_picker_item)
			)
		}
	}
}
