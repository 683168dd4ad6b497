/*
 * Turns second counts into timer text or two-part durations, and a millisecond age into a today,
 * yesterday or N-days phrase, all through string resources. Unit labels are read lazily, once per
 * instance.
 */
package app.sky.duck.units.unit

import app.sky.duck.R
import dranovel.core.resources.ResourceManager

private const val DAY_SECONDS = 86400
private const val HOUR_SECONDS = 3600
private const val MINUTE_SECONDS = 60

private const val TIMER_FORMAT = "%02d:%02d"

private const val YEAR_DAYS = 365

class TimeUnit(private val resourceManager: ResourceManager) {

    private val secondsUnit by lazy {
        resourceManager.getString(R.string.unit_seconds)
    }
    private val minutesUnit by lazy {
        resourceManager.getString(R.string.unit_minutes)
    }
    private val hoursUnit by lazy {
        resourceManager.getString(R.string.unit_hours)
    }
    private val daysUnit by lazy {
        resourceManager.getString(R.string.unit_days)
    }

    fun formatTimer(time: Double): String {
        // toInt truncates fractional seconds, so 125.9 becomes 125 and shows as 02:05. Minutes are
        // not capped at 59, so 3700 s shows as 61:40.
        val timer = time.toInt()
        val minutes = timer / MINUTE_SECONDS
        val seconds = timer % MINUTE_SECONDS

        return String.format(TIMER_FORMAT, minutes, seconds)
    }

    fun formatDuration(time: Double): String {
        val duration = time.toInt()

        val days = duration / DAY_SECONDS
        val durationWithoutDays = duration - days * DAY_SECONDS
        val hours = durationWithoutDays / HOUR_SECONDS
        val durationWithoutHours = durationWithoutDays - hours * HOUR_SECONDS
        val minutes = durationWithoutHours / MINUTE_SECONDS
        val seconds = durationWithoutHours % MINUTE_SECONDS

        // Only the largest non-zero part and the part below it are shown. For example, 90061 s is
        // 1 day, 1 h, 1 min and 1 s, but it prints only days and hours. Under a minute, the short
        // single-part format is used.
        return when {
            days > 0 -> {
                resourceManager.getString(R.string.duration_format, days, daysUnit, hours, hoursUnit)
            }
            hours > 0 -> {
                resourceManager.getString(R.string.duration_format, hours, hoursUnit, minutes, minutesUnit)
            }
            minutes > 0 -> {
                resourceManager.getString(R.string.duration_format, minutes, minutesUnit, seconds, secondsUnit)
            }
            else -> {
                resourceManager.getString(R.string.short_duration_format, seconds, secondsUnit)
            }
        }
    }

    fun formatLastJumpDate(milliseconds: Long): String {
        // Counts whole elapsed days by truncation. 86399999 ms is still 0 and reads as today, and
        // negative ages are clamped to 0.
        val days = (milliseconds / 86400000).toInt().coerceAtLeast(0)

        return when (days) {
            0 -> resourceManager.getString(R.string.profile_last_jump_today)
            1 -> resourceManager.getString(R.string.profile_last_jump_yesterday)
            else -> resourceManager.getString(R.string.profile_last_jump_format, days)
        }
    }
}
