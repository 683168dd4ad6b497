/*
 * Holds the four pixel values that one JumpTitleView.setSize call applies.
 */
package app.sky.duck.ui.jump.title.interpolator

data class JumpTitleSize(
        val bottomSpace: Float,
        val jumpDateTextSize: Float,
        val middleSpace: Float,
        val jumpNumberTextSize: Float
)
