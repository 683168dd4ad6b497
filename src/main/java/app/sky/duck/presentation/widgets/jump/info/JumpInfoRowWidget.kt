/*
 * Row widget holding a title string and a value string.
 */
package app.sky.duck.presentation.widgets.jump.info

import app.sky.duck.presentation.widgets.base.Widget

data class JumpInfoRowWidget(
    val title: String,
    val value: String
) : Widget() {

    /**
     * Identity rests on the title alone, so rows with the same title but a different value count
     * as one item with changed content.
     */
    override fun isSame(other: Widget): Boolean {
        return other is JumpInfoRowWidget
                && title == other.title
    }

    override fun isSameContent(other: Widget): Boolean {
        return other is JumpInfoRowWidget
                && title == other.title
                && value == other.value
    }
}
