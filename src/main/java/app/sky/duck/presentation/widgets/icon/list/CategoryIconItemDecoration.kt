/*
 * Sets the gap around each cell of a multi-column icon grid. Spacing values are read from
 * IconSizeHelper on every call. Each cell's column and row come from its adapter position and the
 * adapter's total item count.
 */
package app.sky.duck.presentation.widgets.icon.list

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.sky.duck.presentation.widgets.icon.util.IconSizeHelper

import kotlin.math.ceil
import kotlin.math.floor

class CategoryIconItemDecoration(private val iconSizeHelper: IconSizeHelper) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val spanCount = iconSizeHelper.spanCount
        val spacing = iconSizeHelper.spacing
        val verticalOffset = iconSizeHelper.verticalOffset

        val childIndex = parent.getChildAdapterPosition(view)
        val numberOfChildren = parent.adapter?.itemCount ?: 0
        val numberOfRows = ceil(numberOfChildren / spanCount.toFloat())
        val indexOfRowFromZero = floor(childIndex / spanCount.toFloat())
        val columnPosition = childIndex % spanCount

        // Spread the horizontal spacing evenly across columns; the last row gets no bottom offset
        outRect.left = columnPosition * spacing / spanCount
        // With spanCount 4 and spacing 8, the columns get left/right offsets of 0/6, 2/4, 4/2 and
        // 6/0. Each adjacent pair therefore sums to 8, and the outer edges stay flush.
        outRect.right = spacing - (columnPosition + 1) * spacing / spanCount
        outRect.top = 0
        // With 10 items and spanCount 4 there are 3 rows, so indices 8 and 9 (row 2) get no bottom
        // offset.
        outRect.bottom = if (indexOfRowFromZero < numberOfRows - 1) verticalOffset else 0
    }
}
