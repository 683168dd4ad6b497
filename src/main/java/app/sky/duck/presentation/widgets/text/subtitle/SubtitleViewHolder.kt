/*
 * Shows a SubtitleWidget's text in a layout whose root view is the text view itself.
 */
package app.sky.duck.presentation.widgets.text.subtitle

import android.view.ViewGroup
import app.sky.duck.R
import app.sky.duck.presentation.widgets.base.Widget
import app.sky.duck.presentation.widgets.base.WidgetViewHolder
import com.google.android.material.textview.MaterialTextView

class SubtitleViewHolder(parent: ViewGroup) : WidgetViewHolder(parent, R.layout.widget_subtitle) {

    /**
     * Construction throws ClassCastException if the layout root is not a MaterialTextView.
     */
    private val subtitle: MaterialTextView = itemView as MaterialTextView

    override fun bind(widget: Widget) {
        subtitle.text = (widget as SubtitleWidget).text
    }

}
