/*
 * Picks the outer insets for a list item from its view type. CATEGORY_ICON items are handed to
 * IconOffsetsGenerator for column-based grid spacing. Every other listed type gets a fixed mix of
 * zero, offsetL, offsetM or titleTopOffset. Buttons and JUMP items also check whether they are the
 * adapter's last item. Any type not listed throws IllegalStateException.
 */
package app.sky.duck.presentation.list.decoration.offset

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.sky.duck.R
import app.sky.duck.presentation.list.Widgets

import kotlin.LazyThreadSafetyMode

import dranovel.core.resources.ResourceManager

class OffsetsGenerator(resourceManager: ResourceManager) {
    private val offsetL = resourceManager.getDimension(R.dimen.offset_l).toInt()
    /**
     * Resolved on first use without synchronization, which assumes that all calls come from a
     * single thread.
     */
    private val titleTopOffset: Int by lazy(LazyThreadSafetyMode.NONE) {resourceManager.getDimension(R.dimen.feed_list_date_offset).toInt()}
    private val offsetM by lazy(LazyThreadSafetyMode.NONE) { resourceManager.getDimension(R.dimen.offset_m).toInt() }

    /**
     * This is created eagerly, so the window width and grid geometry are read when this class is
     * built.
     */
    private val iconOffsetsGenerator = IconOffsetsGenerator(resourceManager)

    fun getOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val viewHolder = parent.getChildViewHolder(view)
        val itemViewType = viewHolder.itemViewType

        // This returns early because icon insets depend on the item's column and row, not just its
        // type.
        if (itemViewType == Widgets.CATEGORY_ICON) {
            iconOffsetsGenerator.getOffsets(outRect, view, parent, state)
            return
        }

        val left: Int
        val top: Int
        val right: Int
        val bottom: Int

        // Each branch must assign all four values. A type with no branch throws instead of getting
        // zero insets.
        when (itemViewType) {
            Widgets.FULLSCREEN_LOADING,
                    Widgets.LIST_BUTTON,
                    Widgets.CENTRED_ONE_LINE_TEXT,
                    Widgets.ONE_LINE_SEARCH_RESULT,
                    Widgets.TWO_LINES_SEARCH_RESULT,
                    Widgets.EDIT_FIELD -> {
                left = 0
                top = 0
                right = 0
                bottom = 0
            }

            Widgets.EMPTY_FEED, Widgets.JUMP_INFO_ROW, Widgets.JUMP_STATS_TITLE,
            Widgets.JUMP_STATS_ROW, Widgets.START_RECORDING, Widgets.STOP_RECORDING -> {
                left = offsetL
                right = offsetL
                top = 0
                bottom = 0
            }

            Widgets.TITLE -> {
                left = offsetL
                right = offsetL
                top = titleTopOffset
                bottom = 0
            }

            Widgets.SUBTITLE -> {
                left = offsetL
                right = offsetL
                top = offsetM
                bottom = 0
            }

            Widgets.JUMP -> {
                left = 0
                top = 0
                right = 0
                // This is a bottom offset only for the adapter's final item. With no adapter, the
                // position is compared against −1.
                bottom = if (parent.getChildAdapterPosition(view) == (parent.adapter?.itemCount ?: 0) - 1) offsetL else 0
            }

            Widgets.SECONDARY_BUTTON,
            Widgets.TEXT_BUTTON,
            Widgets.PRIMARY_BUTTON -> {
                left = offsetL
                right = offsetL
                // Every button gets offsetL above it, so stacked buttons are spaced by that
                // amount, and the last adapter item also gets it below.
                top = offsetL
                // bottom offset only for the last item of the adapter
                bottom = if (parent.getChildAdapterPosition(view) == (parent.adapter?.itemCount ?: 0) - 1) offsetL else 0
            }

            Widgets.WARNING -> {
                left = 0
                top = offsetM
                right = 0
                bottom = 0
            }

            Widgets.SECONDARY_TITLE -> {
                left = offsetL
                right = offsetL
                bottom = 0
                top = 0
            }

            Widgets.CATEGORY_FIELD -> {
                left = 0
                top = 0
                right = 0
                // The bottom offsetM is spacing below each category field.
                bottom = offsetM
            }

            Widgets.ICONS, Widgets.ICON_CATEGORY -> {
                left = offsetL
                top = offsetL
                right = offsetL
                bottom = offsetL
            }

            else -> throw IllegalStateException("Unknown item view type $itemViewType")
        }

        outRect.set(left, top, right, bottom)
    }
}
