/*
 * Pairs an integer value with its display text for one picker row.
 */
package app.sky.duck.ui.views.durationpicker.data

data class DurationPickerItem(val value: Int, val text: String)
