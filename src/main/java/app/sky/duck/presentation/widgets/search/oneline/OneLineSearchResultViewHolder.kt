/*
 * Shows a one-line search result's name in a layout whose root view is itself the text view. A
 * click reports the holder's position to the action listener.
 */
package app.sky.duck.presentation.widgets.search.oneline

import android.view.ViewGroup
import app.sky.duck.R
import app.sky.duck.presentation.widgets.base.Widget
import app.sky.duck.presentation.widgets.base.WidgetViewHolder
import com.google.android.material.textview.MaterialTextView

class OneLineSearchResultViewHolder(parent: ViewGroup) : WidgetViewHolder(parent, R.layout.widget_one_line_search_result) {

    /**
     * The cast requires the root of widget_one_line_search_result to be a MaterialTextView.
     */
    private val textView = itemView as MaterialTextView

    init {
        itemView.setOnClickListener {
            // The position is read at click time, so it reflects the item's current place in the
            // list.
            onWidgetActionListener?.onWidgetClick(adapterPosition)
        }
    }

    override fun bind(widget: Widget) {
        textView.text = (widget as OneLineSearchResultWidget).name
    }
}
