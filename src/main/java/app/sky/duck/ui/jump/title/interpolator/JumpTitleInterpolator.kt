/*
 * Maps one collapse fraction to a JumpTitleSize by passing it through four separate
 * FloatInterpolators, so all title values follow the same fraction.
 */
package app.sky.duck.ui.jump.title.interpolator

import app.sky.duck.util.FloatInterpolator

class JumpTitleInterpolator(
        private val bottomSpaceInterpolator: FloatInterpolator,
        private val jumpDateTextSizeInterpolator: FloatInterpolator,
        private val middleSpaceInterpolator: FloatInterpolator,
        private val jumpNumberTextSizeInterpolator: FloatInterpolator
) {

    /**
     * Each call builds a new JumpTitleSize, and nothing is cached.
     */
    fun interpolate(fraction: Float): JumpTitleSize {
        return JumpTitleSize(
                bottomSpace = bottomSpaceInterpolator.interpolate(fraction),
                jumpDateTextSize = jumpDateTextSizeInterpolator.interpolate(fraction),
                middleSpace = middleSpaceInterpolator.interpolate(fraction),
                jumpNumberTextSize = jumpNumberTextSizeInterpolator.interpolate(fraction))
    }

}
