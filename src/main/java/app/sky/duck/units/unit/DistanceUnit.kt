/*
 * Converts distances between meters, the base value, and a selected unit code (km, mi, ft, NM),
 * and formats them for display. Unit.formattedValue first turns a base value into the chosen unit
 * with convertValue, then formats it with the DecimalFormat that the current code selects.
 * toBaseValue reverses convertValue. A null or unknown code falls through to meters in every
 * branch.
 */
package app.sky.duck.units.unit

import app.sky.duck.R
import dranovel.core.resources.ResourceManager
import java.text.DecimalFormat

private const val DISTANCE_UNIT_KM = "km"
private const val DISTANCE_UNIT_MI = "mi"
private const val DISTANCE_UNIT_FT = "ft"
private const val DISTANCE_UNIT_NM = "NM"

class DistanceUnit(unit: String?, resourceManager: ResourceManager) :
    Unit(unit, resourceManager) {

    /**
     * Whole numbers only, so a converted 1523.6 m shows as 1,524 with the default locale grouping.
     */
    private val defaultDecimalFormat by lazy {
        DecimalFormat().apply {
            minimumIntegerDigits = 1
            minimumFractionDigits = 0
            maximumFractionDigits = 0
        }
    }

    /**
     * Up to two decimals for the larger units, so 1523.6 m in km shows as 1.52.
     */
    private val longDecimalFormat by lazy {
        DecimalFormat().apply {
            minimumIntegerDigits = 1
            minimumFractionDigits = 0
            maximumFractionDigits = 2
        }
    }

    override fun getFormattedValue(value: Double): String = format.format(value)

    /**
     * This is evaluated on each access and not stored, because unit is a mutable field on Unit and
     * may change after construction.
     */
    private val format: DecimalFormat
        get() = when (unit) {
            DISTANCE_UNIT_NM, DISTANCE_UNIT_KM -> longDecimalFormat
            else -> defaultDecimalFormat
        }

    override fun toBaseValue(value: Double): Double = when (unit) {
        DISTANCE_UNIT_KM -> value * 1000
        DISTANCE_UNIT_MI -> value * 1609.344
        // Feet use a single factor both ways: 3281 ft becomes 1000 m here and 3281 ft again in
        // convertValue.
        DISTANCE_UNIT_FT -> value / 3.281
        DISTANCE_UNIT_NM -> value * 1852
        else -> value
    }

    override fun convertValue(value: Double): Double = when (unit) {
        DISTANCE_UNIT_KM -> value / 1000
        DISTANCE_UNIT_MI -> value / 1609.344
        DISTANCE_UNIT_FT -> value * 3.281
        DISTANCE_UNIT_NM -> value / 1852
        else -> value
    }

    override fun unitName(): String = when (unit) {
        DISTANCE_UNIT_KM -> resourceManager.getString(R.string.unit_distance_km)
        DISTANCE_UNIT_MI -> resourceManager.getString(R.string.unit_distance_mi)
        DISTANCE_UNIT_FT -> resourceManager.getString(R.string.unit_distance_ft)
        DISTANCE_UNIT_NM -> resourceManager.getString(R.string.unit_distance_NM)
        else -> resourceManager.getString(R.string.unit_distance_m)
    }

    /**
     * Server codes differ from the local codes for miles ("miles") and for the meters fallback
     * ("meters").
     */
    override fun unitServerName(): String = when (unit) {
        DISTANCE_UNIT_KM -> "km"
        DISTANCE_UNIT_MI -> "miles"
        DISTANCE_UNIT_FT -> "ft"
        DISTANCE_UNIT_NM -> "NM"
        else -> "meters"
    }
}
