package app.sky.duck.presentation.list.decoration.offset

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.sky.duck.R

import kotlin.LazyThreadSafetyMode

import dranovel.core.resources.ResourceManager

/**
 * Any view type not listed here throws, so every new type must be added. Types drawn by
 * DividerDrawer get their dividers inside these offsets.
 */
class OffsetsGenerator(resourceManager: ResourceManager) {
    private val offsetL = resourceManager.getDimension(R.dimen.offset_l).toInt()
    /**
     * Computed on first access, without synchronization.
     */
    private val titleTopOffset: Int by lazy(LazyThreadSafetyMode.NONE) {resourceManager.getDimension(R.dimen.feed_list_date_offset).toInt()}
    private val offsetM by lazy(LazyThreadSafetyMode.NONE) { resourceManager.getDimension(R.dimen.offset_m).toInt() }

    private val iconOffsetsGenerator = IconOffsetsGenerator(resourceManager)

    fun getOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val viewHolder = parent.getChildViewHolder(view)
        val itemViewType = viewHolder.itemViewType

        // The grid generator fills the whole rect itself, so nothing below applies.
        if (itemViewType == 1651) {
            iconOffsetsGenerator.getOffsets(outRect, view, parent, state)
            return
        }

        val left: Int
        val top: Int
        val right: Int
        val bottom: Int

        when (itemViewType) {
            2031,
                    2036,
                    2037,
                    2040,
                    2041,
                    2050 -> {
                left = 0
                top = 0
                right = 0
                bottom = 0
            }

            2032, 2042, 2043,
            2044, 2038,2039 -> {
                left = offsetL
                right = offsetL
                top = 0
                bottom = 0
            }

            2033 -> {
                left = offsetL
                right = offsetL
                top = titleTopOffset
                bottom = 0
            }

            2034 -> {
                left = offsetL
                right = offsetL
                top = offsetM
                bottom = 0
            }

            2035 -> {
                left = 0
                top = 0
                right = 0
                bottom = if (parent.getChildAdapterPosition(view) == (parent.adapter?.itemCount ?: 0) - 1) offsetL else 0
            }

            2045,
            2047,
            2051 -> {
                left = offsetL
                right = offsetL
                top = offsetL
                // bottom offset only for the last item of the adapter
                bottom = if (parent.getChildAdapterPosition(view) == (parent.adapter?.itemCount ?: 0) - 1) offsetL else 0
            }

            2046 -> {
                left = 0
                top = offsetM
                right = 0
                bottom = 0
            }

            2053 -> {
                left = offsetL
                right = offsetL
                bottom = 0
                top = 0
            }

            2052 -> {
                left = 0
                top = 0
                right = 0
                bottom = offsetM
            }

            // The bottom offsetL also holds the divider DividerDrawer draws for these types,
            // because it draws at the bottom of the decorated bounds.
            2048, 2049 -> {
                left = offsetL
                top = offsetL
                right = offsetL
                bottom = offsetL
            }

            else -> throw IllegalStateException("Unknown item view type $itemViewType")
        }

        // Each branch must assign all four vals, or the code does not compile.
        outRect.set(left, top, right, bottom)
    }
}
