/*
 * Shows a SecondaryTitle in a layout whose root view is the text view itself.
 */
package app.sky.duck.presentation.widgets.text.stats

import android.view.ViewGroup
import app.sky.duck.R
import app.sky.duck.presentation.widgets.base.Widget
import app.sky.duck.presentation.widgets.base.WidgetViewHolder
import com.google.android.material.textview.MaterialTextView

class SecondaryTitleViewHolder(parent: ViewGroup) : WidgetViewHolder(parent, R.layout.widget_secondary_title) {

    private val subtitle: MaterialTextView = itemView as MaterialTextView

    override fun bind(widget: Widget) {
        // Any widget that is not a SecondaryTitle throws a ClassCastException here.
        subtitle.text = (widget as SecondaryTitle).text
    }

}
