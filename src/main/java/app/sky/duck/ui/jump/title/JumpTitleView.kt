/*
 * A transparent FrameLayout that inflates the jump title layout and shows a date text and a number
 * text, spaced by two Space views. Callers set the two texts directly. setSize applies one
 * JumpTitleSize to the bottom spacer height, date text size, middle spacer height and number text
 * size, in that order.
 */
package app.sky.duck.ui.jump.title

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.FrameLayout
import android.widget.Space
import app.sky.duck.R
import app.sky.duck.ui.jump.title.interpolator.JumpTitleSize
import com.google.android.material.textview.MaterialTextView

class JumpTitleView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val bottomSpace: Space
    private val jumpDate: MaterialTextView
    private val middleSpace: Space
    private val jumpNumber: MaterialTextView

    init {
        setBackgroundColor(Color.TRANSPARENT)

        // With this view as root, inflate attaches the layout to this container and returns it, so
        // the lookups below search its children.
        val view = inflate(context, R.layout.jump_title, this)

        bottomSpace = view.findViewById(R.id.jump_title_bottom_space)
        jumpDate = view.findViewById(R.id.jump_title_date)
        middleSpace = view.findViewById(R.id.jump_title_middle_space)
        jumpNumber = view.findViewById(R.id.jump_title_number)
    }

    fun setSize(size: JumpTitleSize) {
        setBottomSpaceHeight(size.bottomSpace)
        setJumpDateTextSize(size.jumpDateTextSize)
        setMiddleSpaceHeight(size.middleSpace)
        setJumpNumberTextSize(size.jumpNumberTextSize)
    }

    /**
     * The size is read as raw pixels, so the interpolated value is applied without any scaling.
     */
    private fun setJumpNumberTextSize(textSize: Float) {
        jumpNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }

    /**
     * toInt truncates the height, so a height of 12.7 becomes 12 pixels.
     */
    private fun setMiddleSpaceHeight(height: Float) {
        middleSpace.layoutParams.height = height.toInt()
    }

    private fun setJumpDateTextSize(textSize: Float) {
        jumpDate.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }

    private fun setBottomSpaceHeight(height: Float) {
        bottomSpace.layoutParams.height = height.toInt()
    }

    fun setJumpNumber(jumpNumber: String) {
        this.jumpNumber.text = jumpNumber
    }

    fun setJumpDate(jumpDate: String) {
        this.jumpDate.text = jumpDate
    }

}
