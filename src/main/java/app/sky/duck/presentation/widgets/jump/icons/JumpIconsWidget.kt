/*
 * Widget wrapping a list of icon widgets; any two instances count as the same item, and their
 * content matches only when the icon lists are equal.
 */
package app.sky.duck.presentation.widgets.jump.icons

import app.sky.duck.presentation.widgets.base.Widget
import app.sky.duck.presentation.widgets.icon.single.IconWidget

data class JumpIconsWidget(
    val icons: List<IconWidget>
) : Widget() {

    override fun isSame(other: Widget): Boolean {
        return other is JumpIconsWidget
    }

    override fun isSameContent(other: Widget): Boolean {
        return other is JumpIconsWidget
                && icons == other.icons
    }
}
