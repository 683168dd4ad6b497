/*
 * Holds a secondary button's action, label and enabled state, which defaults to true.
 */
package app.sky.duck.presentation.widgets.buttons.secondary

import app.sky.duck.presentation.action.UIAction
import app.sky.duck.presentation.widgets.base.Widget

data class SecondaryButtonWidget(
    val action: UIAction,
    val text: String,
    val isEnabled: Boolean = true
) : Widget() {
    override fun isSame(other: Widget): Boolean {
        return other is SecondaryButtonWidget && action == other.action
    }

    /**
     * Compares only what the holder draws, text and isEnabled. The data-class equals also compares
     * action.
     */
    override fun isSameContent(other: Widget): Boolean {
        return other is SecondaryButtonWidget
                && text == other.text
                && isEnabled == other.isEnabled
    }
}
