/*
 * Draws a divider drawable along the bottom edge of some visible RecyclerView children, stretched
 * across the list width and inset by the same offset on both sides. Each child's view type decides
 * whether it gets a divider. An EDIT_FIELD child also depends on the type of the child attached
 * after it. Each divider follows the child's decorated bounds and its vertical translation. One
 * Rect is reused for every child.
 */
package app.sky.duck.presentation.list.decoration.drawer

import android.graphics.Canvas
import android.graphics.Rect

import androidx.recyclerview.widget.RecyclerView

import app.sky.duck.R
import app.sky.duck.presentation.list.Widgets

import kotlin.math.roundToInt

import dranovel.core.resources.ResourceManager

class DividerDrawer(resourceManager: ResourceManager) {
    private val divider = resourceManager.getDrawable(R.drawable.default_item_divider)
    private val horizontalOffset = resourceManager.getDimension(R.dimen.offset_l).toInt()

    private val bounds = Rect()

    fun drawDividers(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Saved so the clip applied below is undone by the restore at the end and does not affect
        // later drawing on this canvas.
        canvas.save()

        val left: Int
        val right: Int

        // With clipToPadding the insets are measured from inside the padding, and drawing is
        // clipped to the padded area; otherwise they are measured from the view's edges.
        if (parent.clipToPadding) {
            left = parent.paddingLeft + horizontalOffset
            right = parent.width - parent.paddingRight - horizontalOffset
            canvas.clipRect(
                left,
                parent.paddingTop,
                right,
                parent.height - parent.paddingBottom
            )
        } else {
            left = horizontalOffset
            right = parent.width - horizontalOffset
        }

        for (childIndex in 0 until parent.childCount) {
            val child = parent.getChildAt(childIndex)
            val holder = parent.getChildViewHolder(child)
            val hasDivider = when (holder.itemViewType) {
                Widgets.JUMP_INFO_ROW,
                Widgets.CATEGORY_FIELD,
                Widgets.ICONS,
                Widgets.ICON_CATEGORY -> true

                Widgets.EDIT_FIELD -> {
                    // divider only when followed by another EDIT_FIELD or CATEGORY_FIELD item
                    if (childIndex < parent.childCount - 1) {
                        // This looks ahead to the next attached child, not the next adapter item,
                        // so the last visible EDIT_FIELD never gets a divider.
                        val nextHolder = parent.getChildViewHolder(parent.getChildAt(childIndex + 1))
                        nextHolder.itemViewType == Widgets.EDIT_FIELD ||
                                nextHolder.itemViewType == Widgets.CATEGORY_FIELD
                    } else {
                        false
                    }
                }

                else -> false
            }

            if (!hasDivider) {
                continue
            }

            // Decorated bounds include item offsets and margins. Adding translationY lets the
            // divider move with animated items.
            parent.getDecoratedBoundsWithMargins(child, bounds)
            val bottom = bounds.bottom + child.translationY.roundToInt()
            // The divider sits inside the bottom edge, for example bottom 300 + translationY 4.6 →
            // 305, and intrinsicHeight 2 gives top 303.
            val top = bottom - divider.intrinsicHeight

            divider.setBounds(left, top, right, bottom)
            divider.draw(canvas)
        }

        canvas.restore()
    }
}
