/*
 * Lays out one SelectableIconView per icon in a fixed-size grid and reports taps on bound icons to
 * onIconClickListener. Setting icons rebinds existing children in place and adds views only when
 * the list grows. onMeasure and onLayout then size and position the children from the XML
 * attributes. The grid is the click listener for every child it creates.
 */
package app.sky.duck.presentation.widgets.edit.icons.selectable

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import kotlin.math.ceil
import dranovel.domain.edit.icons.SelectableIcon

class SelectableIconGridView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr), View.OnClickListener {

    private val attributes: IconGridViewAttributes =
        IconGridViewAttributes(context, attrs, defStyleAttr)

    var onIconClickListener: OnIconClickListener? = null
    /**
     * Each assignment rebinds the children at once, even when the new list equals the current one.
     */
    var icons: List<SelectableIcon> = emptyList()
        set(value) {
            field = value
            updateChildren()
        }

    @SuppressLint("DrawAllocation")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width is taken from the spec whatever its mode; only the height depends on the icon
        // count.
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height: Int
        if (icons.isEmpty()) {
            height = 0
        } else {
            // Children always get exact cell sizes, so their own layout params are ignored.
            val colWidth = MeasureSpec.makeMeasureSpec(attributes.colWidth, MeasureSpec.EXACTLY)
            val rowHeight = MeasureSpec.makeMeasureSpec(attributes.rowHeight, MeasureSpec.EXACTLY)
            for (child in children) {
                child.measure(colWidth, rowHeight)
            }
            // The XML column count, as onLayout uses: 4 columns and 12 icons need 3 rows, so the
            // height is 2 * rowsOffset + 3 * rowHeight.
            val colsCount = attributes.colsCount
            val rowsCount = ceil(icons.size.toFloat() / colsCount).toInt()
            // Gaps sit only between rows, hence rowsCount - 1 offsets.
            height =
                attributes.rowsOffset * (rowsCount - 1) + attributes.rowHeight * rowsCount
        }
        setMeasuredDimension(width, height)
    }

    private fun updateChildren() {
        val oldChildrenCount: Int = childCount
        val newChildrenCount: Int = icons.size
        when {
            // Growing: rebind every existing child, then create, register and bind one new view
            // per extra icon.
            oldChildrenCount < newChildrenCount -> {
                val extraChildrenCount = newChildrenCount - childCount
                for (i in 0 until oldChildrenCount) {
                    (getChildAt(i) as SelectableIconView).bind(icons[i])
                }
                for (i in 0 until extraChildrenCount) {
                    val view = SelectableIconView(context)
                    view.setOnClickListener(this)
                    addView(view)
                    view.bind(icons[oldChildrenCount + i])
                }
            }
            // Shrinking: surplus children are unbound but kept, so a later, larger list can reuse
            // them. They are still laid out after the last icon, and onClick ignores them because
            // their icon is null.
            oldChildrenCount > newChildrenCount -> {
                for (i in 0 until oldChildrenCount) {
                    val view = getChildAt(i) as SelectableIconView
                    if (i >= newChildrenCount) {
                        view.unbind()
                    } else {
                        view.bind(icons[i])
                    }
                }
            }
            else -> {
                for (i in 0 until oldChildrenCount) {
                    (getChildAt(i) as SelectableIconView).bind(icons[i])
                }
            }
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Columns come from the XML count, as in onMeasure.
        val colsCount = attributes.colsCount
        // Horizontal gap between columns, spreading the free width evenly
        val offset: Int = ((r - l - attributes.colWidth * colsCount) / (colsCount - 1).toFloat())
            .toInt()
        for ((i, child) in children.withIndex()) {
            // Row-major placement: with 4 columns, a 400 px width and 80 px cells, offset is (400
            // - 320) / 3 = 26.67, truncated to 26. Child 5 therefore lands in column 1 at left
            // 106, and in row 1 at top rowsOffset + rowHeight.
            val left = (i % colsCount) * (offset + attributes.colWidth)
            val right = left + attributes.colWidth
            val top = (i / colsCount) * (attributes.rowsOffset + attributes.rowHeight)
            val bottom = top + attributes.rowHeight
            child.layout(left, top, right, bottom)
        }
    }

    /**
     * Only children created here carry this listener, so the cast holds; unbound children are
     * skipped.
     */
    override fun onClick(v: View) {
        val icon = (v as SelectableIconView).icon
        if (icon != null) {
            onIconClickListener?.onIconClick(icon)
        }
    }

}
