/*
 * Formats dates and times with patterns read from string resources, in the default locale taken
 * when each format is first built.
 */
package app.sky.duck.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import app.sky.duck.R
import dranovel.core.resources.ResourceManager

class DateTimeFormatter(
    private val resourceManager: ResourceManager
) {
    /**
     * LazyThreadSafetyMode.NONE does no locking, so the first access must come from a single
     * thread.
     */
    private val dateFormat by lazy(LazyThreadSafetyMode.NONE) {
        SimpleDateFormat(resourceManager.getString(R.string.default_date_format), Locale.getDefault())
    }

    private val timeFormat by lazy(LazyThreadSafetyMode.NONE) {
        SimpleDateFormat(resourceManager.getString(R.string.default_time_format), Locale.getDefault())
    }

    fun formatDate(date: Date): String {
        return dateFormat.format(date)
    }

    fun formatTime(date: Date): String {
        return timeFormat.format(date)
    }
}
