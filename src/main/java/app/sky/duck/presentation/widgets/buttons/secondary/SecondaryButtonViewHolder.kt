/*
 * Shows a SecondaryButtonWidget as a MaterialButton. Each bind refreshes its text and enabled
 * flag, and clicks report the holder's position to the optional listener.
 */
package app.sky.duck.presentation.widgets.buttons.secondary

import android.view.ViewGroup

import app.sky.duck.R
import app.sky.duck.presentation.widgets.base.Widget
import app.sky.duck.presentation.widgets.base.WidgetViewHolder

import com.google.android.material.button.MaterialButton

class SecondaryButtonViewHolder(
    parent: ViewGroup
) : WidgetViewHolder(parent, R.layout.widget_secondary_button) {

    private val button = itemView as MaterialButton

    init {
        // The position is read when the click happens, so it follows any move made after binding.
        button.setOnClickListener {
            onWidgetActionListener?.onWidgetClick(adapterPosition)
        }
    }

    override fun bind(widget: Widget) {
        widget as SecondaryButtonWidget
        button.text = widget.text
        button.isEnabled = widget.isEnabled
    }
}
