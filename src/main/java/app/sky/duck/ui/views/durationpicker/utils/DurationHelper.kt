/*
 * Converts a seconds count to and from minute/second pairs, clamping each part to 59, and builds
 * the rows 0 to 59.
 */
package app.sky.duck.ui.views.durationpicker.utils

import app.sky.duck.ui.views.durationpicker.data.DurationPickerItem
import kotlin.math.min

class DurationHelper {
    fun toTimeData(duration: Double): TimeData {
        // For example, 125.0 gives 2 minutes and 5 seconds, and 3600.0 gives 59 minutes and 0
        // seconds.
        return TimeData(min((duration / 60).toInt(), 59), min((duration % 60).toInt(), 59))
    }

    fun fromTimeData(timeData: TimeData): Double {
        return (timeData.minutes * 60 + timeData.seconds).toDouble()
    }

    fun createItems(): List<DurationPickerItem> {
        return (0..59).map { DurationPickerItem(it, it.toString()) }
    }
}
