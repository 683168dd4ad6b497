/*
 * Turns an optional last jump date into display text: a fixed "not jumped yet" string when there
 * is no date, otherwise the time unit's wording for how long ago it was.
 */
package app.sky.duck.ui.pages.profile.presenter.last.jump

import app.sky.duck.R
import app.sky.duck.units.UnitsManager
import java.util.Date
import dranovel.core.resources.ResourceManager

class LastJumpFormatter(
        private val resourceManager: ResourceManager,
        private val unitsManager: UnitsManager
) {

    fun format(lastJumpDate: Date?): String {
        return if (lastJumpDate == null) {
            resourceManager.getString(R.string.profile_have_not_jumped_yet)
        } else {
            // Elapsed milliseconds up to now, e.g. a jump at 10:00 read at 12:00 gives 7,200,000;
            // a date in the future gives a negative value, which is passed on unchanged.
            val delta = Date().time - lastJumpDate.time
            unitsManager.timeUnit.formatLastJumpDate(delta)
        }
    }

}
