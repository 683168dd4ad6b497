/*
 * Holds a text button's action and label.
 */
package app.sky.duck.presentation.widgets.buttons.text

import app.sky.duck.presentation.action.UIAction
import app.sky.duck.presentation.widgets.base.Widget

class TextButtonWidget(
    val action: UIAction,
    val text: String
) : Widget() {
    /**
     * Identity is the action, so a new label under the same action is a content change.
     */
    override fun isSame(other: Widget): Boolean {
        return other is TextButtonWidget && action == other.action
    }

    override fun isSameContent(other: Widget): Boolean {
        return other is TextButtonWidget && text == other.text
    }
}
