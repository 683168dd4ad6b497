/*
 * Holds a primary button's action, label and enabled state.
 */
package app.sky.duck.presentation.widgets.buttons.primary

import app.sky.duck.presentation.action.UIAction
import app.sky.duck.presentation.widgets.base.Widget

class PrimaryButtonWidget(
    val action: UIAction,
    val text: String,
    val isEnabled: Boolean
) : Widget() {
    /**
     * Identity is the action alone. Two widgets with action X, labelled "Save" and "Saving", are
     * the same item with changed content.
     */
    override fun isSame(other: Widget): Boolean {
        return other is PrimaryButtonWidget && action == other.action
    }

    override fun isSameContent(other: Widget): Boolean {
        return other is PrimaryButtonWidget
                && text == other.text
                && isEnabled == other.isEnabled
    }
}
