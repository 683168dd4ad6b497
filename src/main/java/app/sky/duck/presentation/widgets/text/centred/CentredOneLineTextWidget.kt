/*
 * Holds the data for one centred text line; because text is both identity and content, changed
 * text makes isSame false.
 */
package app.sky.duck.presentation.widgets.text.centred

import app.sky.duck.presentation.widgets.base.Widget

data class CentredOneLineTextWidget(val text: String) : Widget() {
    override fun isSame(other: Widget): Boolean = other is CentredOneLineTextWidget && text == other.text
    override fun isSameContent(other: Widget): Boolean = other is CentredOneLineTextWidget && text == other.text
}
