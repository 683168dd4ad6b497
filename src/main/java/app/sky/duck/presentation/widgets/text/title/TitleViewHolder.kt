/*
 * Shows a TitleWidget's text in a list item whose root view is a MaterialTextView.
 */
package app.sky.duck.presentation.widgets.text.title

import android.view.ViewGroup
import app.sky.duck.R
import app.sky.duck.presentation.widgets.base.Widget
import app.sky.duck.presentation.widgets.base.WidgetViewHolder
import com.google.android.material.textview.MaterialTextView

class TitleViewHolder(
    parent: ViewGroup
) : WidgetViewHolder(parent, R.layout.widget_title) {

    /**
     * The layout's root view must be a MaterialTextView, or this cast throws when the holder is
     * built.
     */
    private val title = itemView as MaterialTextView

    override fun bind(widget: Widget) {
        title.text = (widget as TitleWidget).text
    }

}
