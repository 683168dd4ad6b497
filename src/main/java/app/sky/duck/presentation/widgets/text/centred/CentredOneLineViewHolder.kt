/*
 * Renders a CentredOneLineTextWidget into a layout whose root view is itself the text view.
 */
package app.sky.duck.presentation.widgets.text.centred

import android.view.ViewGroup
import app.sky.duck.R
import app.sky.duck.presentation.widgets.base.Widget
import app.sky.duck.presentation.widgets.base.WidgetViewHolder
import com.google.android.material.textview.MaterialTextView

class CentredOneLineViewHolder(parent: ViewGroup) : WidgetViewHolder(parent, R.layout.widget_centred_one_line_text) {

    /**
     * This cast fails at construction if the layout's root is not a MaterialTextView.
     */
    private val textView: MaterialTextView = itemView as MaterialTextView

    override fun bind(widget: Widget) {
        textView.text = (widget as CentredOneLineTextWidget).text
    }

}
