/*
 * Shows the static empty-feed layout and forwards taps on its button to the shared widget action
 * listener, tagged with this holder's adapter position.
 */
package app.sky.duck.presentation.widgets.feed.empty

import android.view.ViewGroup

import app.sky.duck.R
import app.sky.duck.presentation.widgets.base.Widget
import app.sky.duck.presentation.widgets.base.WidgetViewHolder
import app.sky.duck.ui.views.DoubleLineButton

class EmptyFeedViewHolder(
    parent: ViewGroup
) : WidgetViewHolder(parent, R.layout.widget_empty_feed) {

    private val button = itemView.findViewById<DoubleLineButton>(R.id.example_jump_button)

    init {
        button.setOnClickListener {
            onWidgetActionListener?.onWidgetClick(adapterPosition)
        }
    }

    /**
     * Nothing to bind, because the layout shows no widget data.
     */
    override fun bind(widget: Widget) {

    }
}
