/*
 * Describes one statistics row as three display strings, where the title marks which row it is and
 * freefall and canopy decide whether its shown values changed.
 */
package app.sky.duck.presentation.widgets.jump.stats.row

import app.sky.duck.presentation.widgets.base.Widget

data class StatsRowWidget(
        val title: String,
        val freefall: String,
        val canopy: String
) : Widget() {
    override fun isSame(other: Widget): Boolean {
        return other is StatsRowWidget && title == other.title
    }

    override fun isSameContent(other: Widget): Boolean {
        return other is StatsRowWidget && freefall == other.freefall && canopy == other.canopy
    }
}
