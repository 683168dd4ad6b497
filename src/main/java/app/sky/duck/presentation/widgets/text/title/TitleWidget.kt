/*
 * A list item carrying one title string; it matches another item only when that item is a
 * TitleWidget with equal text.
 */
package app.sky.duck.presentation.widgets.text.title

import app.sky.duck.presentation.widgets.base.Widget

data class TitleWidget(
    val text: String
) : Widget() {

    override fun isSame(other: Widget): Boolean {
        return (other as? TitleWidget)?.let { text == it.text } ?: false
    }

    override fun isSameContent(other: Widget): Boolean {
        return (other as? TitleWidget)?.let { text == it.text } ?: false
    }

}
