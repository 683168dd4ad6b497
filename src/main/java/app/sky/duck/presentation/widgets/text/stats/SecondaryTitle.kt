/*
 * Holds the data for a secondary title line; text is both identity and content, so changed text
 * makes isSame false.
 */
package app.sky.duck.presentation.widgets.text.stats

import app.sky.duck.presentation.widgets.base.Widget

data class SecondaryTitle(val text: String) : Widget() {
    override fun isSame(other: Widget): Boolean = other is SecondaryTitle && text == other.text
    override fun isSameContent(other: Widget): Boolean = other is SecondaryTitle && text == other.text
}
