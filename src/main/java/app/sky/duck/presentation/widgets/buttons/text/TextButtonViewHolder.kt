/*
 * Shows a TextButtonWidget as a MaterialButton whose label is set on each bind. Clicks report the
 * holder's position to the optional listener.
 */
package app.sky.duck.presentation.widgets.buttons.text

import android.view.ViewGroup

import app.sky.duck.R
import app.sky.duck.presentation.widgets.base.Widget
import app.sky.duck.presentation.widgets.base.WidgetViewHolder

import com.google.android.material.button.MaterialButton

class TextButtonViewHolder(
    parent: ViewGroup
) : WidgetViewHolder(parent, R.layout.widget_text_button) {

    private val button = itemView as MaterialButton

    init {
        button.setOnClickListener {
            onWidgetActionListener?.onWidgetClick(adapterPosition)
        }
    }

    override fun bind(widget: Widget) {
        // Only the text is bound, since the widget carries no enabled flag.
        button.text = (widget as TextButtonWidget).text
    }
}
