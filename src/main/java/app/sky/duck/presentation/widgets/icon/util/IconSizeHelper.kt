/*
 * Derives icon grid metrics from resources: the window width minus a side offset on both edges
 * gives the row width, which with the per-row icon count sets the gap between icons.
 */
package app.sky.duck.presentation.widgets.icon.util

import app.sky.duck.R
import dranovel.core.resources.ResourceManager

class IconSizeHelper(resourceManager: ResourceManager) {

    private val parentHorizontalOffset = resourceManager.getDimension(R.dimen.offset_l).toInt()

    private val windowWidth = resourceManager.getWindowWidth()
    private val parentWidth = windowWidth - parentHorizontalOffset * 2

    private val childWidth = resourceManager.getDimension(R.dimen.jump_icon_size).toInt()
    private val iconHeight = resourceManager.getDimension(R.dimen.jump_icon_height).toInt()

    val spanCount = resourceManager.getInt(R.integer.feed_icons_per_row)
    /**
     * Gaps fall only between neighbours, so n icons share n-1 gaps; e.g. row 1000, icon 200, 4 per
     * row gives (1000-800)/3 = 66 by integer division.
     */
    val spacing = (parentWidth - (childWidth * spanCount)) / (spanCount - 1)

    val verticalOffset = resourceManager.getDimension(R.dimen.offset_m).toInt()
}
