/*
 * Reads the icon grid's column count, column width, row height and gap between rows from the
 * IconGridView styleable, with dimensions converted to pixels. Each value is 0 when no attribute
 * set is given or the attribute is absent.
 */
package app.sky.duck.presentation.widgets.edit.icons.selectable

import android.content.Context
import android.util.AttributeSet
import app.sky.duck.R

class IconGridViewAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {

    val colsCount: Int
    val colWidth: Int
    val rowHeight: Int
    val rowsOffset: Int

    init {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.IconGridView,
                defStyleAttr,
                0
            )
            try {
                colsCount =
                    typedArray.getInt(R.styleable.IconGridView_sdv_colsCount, 0)
                // getDimension yields a float in pixels; toInt truncates it, so 47.5 becomes 47.
                colWidth = typedArray.getDimension(R.styleable.IconGridView_sdv_colWidth, 0f)
                    .toInt()
                rowHeight = typedArray.getDimension(R.styleable.IconGridView_sdv_rowHeight, 0f)
                    .toInt()
                rowsOffset = typedArray.getDimension(R.styleable.IconGridView_sdv_rowsOffset, 0f)
                    .toInt()
            } finally {
                // Recycled in finally so the array is released even if a read throws.
                typedArray.recycle()
            }
        } else {
            colsCount = 0
            colWidth = 0
            rowHeight = 0
            rowsOffset = 0
        }
    }

}
