/*
 * Shows a list of picker rows in a RecyclerView, making each holder through its factory and
 * binding the row at each position to it.
 */
package app.sky.duck.ui.views.durationpicker.view

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.sky.duck.ui.views.durationpicker.data.DurationPickerItem

class DurationPickerAdapter : RecyclerView.Adapter<DurationPickerViewHolder>() {

	var items: List<DurationPickerItem> = listOf()
		set(value) {
			field = value
			// Any new list redraws every row, because no per-item difference is worked out.
			notifyDataSetChanged()
		}

	override fun onCreateViewHolder(
		parent: ViewGroup,
		viewType: Int,
	): DurationPickerViewHolder {
		return DurationPickerViewHolder.create(parent)
	}

	override fun onBindViewHolder(holder: DurationPickerViewHolder, position: Int) {
		holder.bind(items[position])
	}

	override fun getItemCount(): Int {
		return items.size
	}
}
