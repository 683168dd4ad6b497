/*
 * Draws a delimiter drawable along the bottom of search result rows in a RecyclerView, inset from
 * both sides by the offset_l dimension and moving with each row's vertical translation.
 */
package app.sky.duck.ui.search

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect

import androidx.recyclerview.widget.RecyclerView

import app.sky.duck.R
import app.sky.duck.util.getDimension
import app.sky.duck.util.getDrawableCompat

import kotlin.LazyThreadSafetyMode
import kotlin.math.roundToInt

class SearchResultItemDecoration(
    context: Context
) : RecyclerView.ItemDecoration() {

    /**
     * Both resources load on the first draw without synchronization, and bounds is one Rect reused
     * for every child on every frame.
     */
    private val drawable by lazy(LazyThreadSafetyMode.NONE) { context.getDrawableCompat(R.drawable.search_result_delimiter)!! }
    private val offset by lazy(LazyThreadSafetyMode.NONE) { context.getDimension(R.dimen.offset_l).toInt() }
    private val bounds = Rect()

    // Draws the delimiter at the bottom of every child except the last one.
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        canvas.save()
        val left = offset
        val right = parent.width - offset
        // With zero or one child the range is empty and nothing is drawn.
        for (i in 0 until parent.childCount - 1) {
            val child = parent.getChildAt(i)
            parent.getDecoratedBoundsWithMargins(child, bounds)
            // Adding translationY keeps the line with a row while it animates; the line sits
            // inside the row's bottom edge, intrinsicHeight pixels tall.
            val bottom = bounds.bottom + child.translationY.roundToInt()
            val top = bottom - drawable.intrinsicHeight
            drawable.setBounds(left, top, right, bottom)
            drawable.draw(canvas)
        }
        canvas.restore()
    }
}
