/*
 * Holds one warning message whose text serves as both identity and content, so two warnings with
 * equal text count as unchanged.
 */
package app.sky.duck.presentation.widgets.jump.warning

import app.sky.duck.presentation.widgets.base.Widget

class WarningWidget(val text: String) : Widget() {
    override fun isSame(other: Widget): Boolean {
        return other is WarningWidget && text == other.text
    }

    override fun isSameContent(other: Widget): Boolean {
        return other is WarningWidget && text == other.text
    }
}
