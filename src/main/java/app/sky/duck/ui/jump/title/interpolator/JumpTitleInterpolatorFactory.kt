/*
 * Builds the JumpTitleInterpolator from dimension resources. For each of the four title values, it
 * pairs a dimension with its collapsed counterpart in one FloatInterpolator. Each
 * createInterpolator call reads all eight resources again. The four interpolators are passed by
 * name, so each one lands in the slot that resizes its own spacer or text.
 */
package app.sky.duck.ui.jump.title.interpolator

import app.sky.duck.R
import app.sky.duck.util.FloatInterpolator
import dranovel.core.resources.ResourceManager

class JumpTitleInterpolatorFactory(private val resourceManager: ResourceManager) {

    fun createInterpolator(): JumpTitleInterpolator {
        // The plain dimension goes in as startValue and the collapsed one as endValue. Swapping
        // them would reverse the direction the title resizes as the bar scrolls.
        val bottomSpaceInterpolator = FloatInterpolator(
                startValue = resourceManager.getDimension(R.dimen.jump_title_bottom_space_size),
                endValue = resourceManager.getDimension(R.dimen.jump_title_bottom_space_size_collapsed))

        val jumpDateTextSizeInterpolator = FloatInterpolator(
                startValue = resourceManager.getDimension(R.dimen.jump_title_date_text_size),
                endValue = resourceManager.getDimension(R.dimen.jump_title_date_text_size_collapsed))

        val middleSpaceInterpolator = FloatInterpolator(
                startValue = resourceManager.getDimension(R.dimen.jump_title_middle_space_size),
                endValue = resourceManager.getDimension(R.dimen.jump_title_middle_space_size_collapsed))

        val jumpNumberTextSizeInterpolator = FloatInterpolator(
                startValue = resourceManager.getDimension(R.dimen.jump_title_number_text_size),
                endValue = resourceManager.getDimension(R.dimen.jump_title_number_text_size_collapsed))

        return JumpTitleInterpolator(
                bottomSpaceInterpolator = bottomSpaceInterpolator,
                jumpDateTextSizeInterpolator = jumpDateTextSizeInterpolator,
                middleSpaceInterpolator = middleSpaceInterpolator,
                jumpNumberTextSizeInterpolator = jumpNumberTextSizeInterpolator)
    }

}
