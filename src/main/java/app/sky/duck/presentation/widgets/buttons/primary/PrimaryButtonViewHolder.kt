/*
 * Shows a PrimaryButtonWidget as a MaterialButton: each bind copies its text and enabled flag, and
 * clicks report the holder's position to the listener, if one is set.
 */
package app.sky.duck.presentation.widgets.buttons.primary

import android.view.ViewGroup

import app.sky.duck.R
import app.sky.duck.presentation.widgets.base.Widget
import app.sky.duck.presentation.widgets.base.WidgetViewHolder

import com.google.android.material.button.MaterialButton

class PrimaryButtonViewHolder(
    parent: ViewGroup
) : WidgetViewHolder(parent, R.layout.widget_primary_button) {

    /**
     * The layout root must be a MaterialButton, or this cast throws when the holder is built.
     */
    private val button = itemView as MaterialButton

    init {
        button.setOnClickListener {
            onWidgetActionListener?.onWidgetClick(adapterPosition)
        }
    }

    override fun bind(widget: Widget) {
        widget as PrimaryButtonWidget

        button.text = widget.text
        button.isEnabled = widget.isEnabled
    }
}
