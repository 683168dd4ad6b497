/*
 * Formats a double with at most one decimal digit, e.g. 9.81 becomes "9.8".
 */
package app.sky.duck.util

import java.text.DecimalFormat

class GravityFormatter {
    private val decimalFormat = DecimalFormat("#.#")

    fun format(gravity: Double): String {
        return decimalFormat.format(gravity)
    }
}
