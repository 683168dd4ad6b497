/*
 * Holds the data for one subtitle line; since text is both identity and content, any edit makes
 * isSame false.
 */
package app.sky.duck.presentation.widgets.text.subtitle

import app.sky.duck.presentation.widgets.base.Widget

data class SubtitleWidget(val text: String) : Widget() {
    override fun isSame(other: Widget): Boolean = other is SubtitleWidget && text == other.text
    override fun isSameContent(other: Widget): Boolean = other is SubtitleWidget && text == other.text
}
