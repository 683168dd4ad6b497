/*
 * Holds a whole-minute and whole-second pair for the duration picker.
 */
package app.sky.duck.ui.views.durationpicker.utils

data class TimeData(val minutes: Int, val seconds: Int)
