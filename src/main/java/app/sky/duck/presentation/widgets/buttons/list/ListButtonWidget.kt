/*
 * Button list item whose identity is its action and whose shown content is its text.
 */
package app.sky.duck.presentation.widgets.buttons.list

import app.sky.duck.presentation.action.UIAction
import app.sky.duck.presentation.widgets.base.Widget

internal data class ListButtonWidget(
    val text: String,
    val action: UIAction
) : Widget() {

    override fun isSame(other: Widget): Boolean = other is ListButtonWidget && action == other.action

    /**
     * Only text is compared, as it is the only field the holder binds.
     */
    override fun isSameContent(other: Widget): Boolean = other is ListButtonWidget && text == other.text
}
