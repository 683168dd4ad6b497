/*
 * Converts speeds between meters per second, the base value, and a selected unit code. It formats
 * them through the speed_format string resource. Each factor is the number of target units per
 * m/s. convertValue multiplies by it and toBaseValue divides by it, so 10 m/s in kmh becomes 36.0
 * and converts back to 10.0. A null or unknown code is treated as m/s.
 */
package app.sky.duck.units.unit

import app.sky.duck.R
import dranovel.core.resources.ResourceManager

private const val SPEED_UNIT_KT = "kt"
private const val SPEED_UNIT_FTS = "fts"
private const val SPEED_UNIT_KMH = "kmh"
private const val SPEED_UNIT_MPH = "mph"
private const val SPEED_UNIT_FTMIN = "ftmin"
private const val SPEED_UNIT_MMIN = "mmin"

class SpeedUnit(unit: String?, resourceManager: ResourceManager) :
    Unit(unit, resourceManager) {

    // value is already converted to this unit by formattedValue
    override fun getFormattedValue(value: Double): String {
        // Formatting depends only on the resource string, so every unit gets the same precision.
        return resourceManager.getString(R.string.speed_format, value)
    }

    override fun toBaseValue(value: Double): Double = when (unit) {
        SPEED_UNIT_KT -> value / 1.944
        SPEED_UNIT_FTS -> value / 3.281
        SPEED_UNIT_KMH -> value / 3.6
        SPEED_UNIT_MPH -> value / 2.237
        SPEED_UNIT_FTMIN -> value / 196.85
        SPEED_UNIT_MMIN -> value / 60.0
        else -> value
    }

    /**
     * The factors must stay equal to those in toBaseValue, or a round trip will drift.
     */
    override fun convertValue(value: Double): Double = when (unit) {
        SPEED_UNIT_KT -> value * 1.944
        SPEED_UNIT_FTS -> value * 3.281
        SPEED_UNIT_KMH -> value * 3.6
        SPEED_UNIT_MPH -> value * 2.237
        SPEED_UNIT_FTMIN -> value * 196.85
        SPEED_UNIT_MMIN -> value * 60.0
        else -> value
    }

    override fun unitName(): String = when (unit) {
        SPEED_UNIT_KT -> resourceManager.getString(R.string.unit_speed_kt)
        SPEED_UNIT_FTS -> resourceManager.getString(R.string.unit_speed_fts)
        SPEED_UNIT_KMH -> resourceManager.getString(R.string.unit_speed_kmh)
        SPEED_UNIT_MPH -> resourceManager.getString(R.string.unit_speed_mph)
        SPEED_UNIT_FTMIN -> resourceManager.getString(R.string.unit_speed_ftmin)
        SPEED_UNIT_MMIN -> resourceManager.getString(R.string.unit_speed_mmin)
        else -> resourceManager.getString(R.string.unit_speed_ms)
    }

    /**
     * Only kmh is renamed for the server, to kmph. The fallback is ms.
     */
    override fun unitServerName(): String = when (unit) {
        SPEED_UNIT_KT -> "kt"
        SPEED_UNIT_FTS -> "fts"
        SPEED_UNIT_KMH -> "kmph"
        SPEED_UNIT_MPH -> "mph"
        SPEED_UNIT_FTMIN -> "ftmin"
        SPEED_UNIT_MMIN -> "mmin"
        else -> "ms"
    }
}
