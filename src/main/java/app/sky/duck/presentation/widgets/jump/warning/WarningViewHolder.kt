/*
 * Shows a warning message. The inflated root view is itself the text view, and bind writes the
 * WarningWidget's text into it.
 */
package app.sky.duck.presentation.widgets.jump.warning

import android.view.ViewGroup
import app.sky.duck.R
import app.sky.duck.presentation.widgets.base.Widget
import app.sky.duck.presentation.widgets.base.WidgetViewHolder
import com.google.android.material.textview.MaterialTextView

class WarningViewHolder(parent: ViewGroup) : WidgetViewHolder(parent, R.layout.widget_warning) {

    /**
     * The cast fails at construction if the layout's root is not a MaterialTextView.
     */
    private val textView = itemView as MaterialTextView

    override fun bind(widget: Widget) {
        widget as WarningWidget
        textView.text = widget.text
    }
}
