/*
 * Shows one search result as two text rows, a name and a distance, and passes taps on the row to
 * the listener held by the base holder.
 */
package app.sky.duck.presentation.widgets.search.twoline

import android.view.ViewGroup
import app.sky.duck.R
import app.sky.duck.presentation.widgets.base.Widget
import app.sky.duck.presentation.widgets.base.WidgetViewHolder
import com.google.android.material.textview.MaterialTextView

class TwoLinesSearchResultViewHolder(parent: ViewGroup) : WidgetViewHolder(parent, R.layout.widget_two_lines_search_result) {

    private val name: MaterialTextView = itemView.findViewById(R.id.name)
    private val distance: MaterialTextView = itemView.findViewById(R.id.distance)

    init {
        itemView.setOnClickListener {
            // The position is read when the tap happens, so it matches the row's current slot in
            // the adapter rather than its slot at bind time.
            onWidgetActionListener?.onWidgetClick(adapterPosition)
        }
    }

    override fun bind(widget: Widget) {
        widget as TwoLinesSearchResultWidget

        name.text = widget.name
        distance.text = widget.distance
    }

}
