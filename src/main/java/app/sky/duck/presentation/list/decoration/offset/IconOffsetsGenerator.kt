/*
 * Computes grid insets for icon items so that spanCount fixed-size icons fill the window width
 * minus offset_l on each side. The leftover width is shared equally by the gaps between icons. All
 * geometry is fixed at construction from resources, and each call only uses the view's adapter
 * position and the adapter's item count.
 */
package app.sky.duck.presentation.list.decoration.offset

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.sky.duck.R

import kotlin.math.ceil
import kotlin.math.floor

import dranovel.core.resources.ResourceManager

class IconOffsetsGenerator(resourceManager: ResourceManager) {
    private val parentHorizontalOffset = resourceManager.getDimension(R.dimen.offset_l).toInt()
    private val windowWidth = resourceManager.getWindowWidth()
    private val parentWidth = windowWidth - parentHorizontalOffset * 2
    private val childWidth = resourceManager.getDimension(R.dimen.jump_icon_size).toInt()
    private val spanCount = resourceManager.getInt(R.integer.feed_icons_per_row)
    /**
     * This is the gap between neighbouring icons, using integer division, and it needs spanCount
     * of at least 2. Example: window 1080 and offset 48 give parentWidth 984; with icon 200 and
     * span 4, spacing is (984 − 800) / 3 = 61.
     */
    private val spacing = (parentWidth - childWidth * spanCount) / (spanCount - 1)
    private val verticalOffset = resourceManager.getDimension(R.dimen.offset_m).toInt()

    fun getOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)

        val rowsCount = ceil((parent.adapter?.itemCount ?: 0) / spanCount.toFloat())
        val columnsCount = spanCount

        val currentRow = floor(position / spanCount.toFloat())
        val currentColumn = position % columnsCount

        // With spacing 61 and 4 columns, left/right are 0/46, 15/31, 30/16 and 45/0. Every
        // adjacent pair adds up to 61.
        val left = currentColumn * spacing / columnsCount
        val top = 0
        val right = spacing - (currentColumn + 1) * spacing / columnsCount
        // Only the last row gets no bottom offset. For example, 10 items make 3 rows, so position
        // 9 is in row 2 and gets 0.
        val bottom = if (currentRow < rowsCount - 1) verticalOffset else 0

        outRect.set(left, top, right, bottom)
    }
}
