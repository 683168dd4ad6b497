/*
 * Holds a base-unit value and a replaceable unit code. Subclasses supply conversion, formatting
 * and names for each code.
 */
package app.sky.duck.units.unit

import app.sky.duck.R
import dranovel.core.resources.ResourceManager

abstract class Unit(unit: String?, protected var resourceManager: ResourceManager) {
    /**
     * Volatile so that a code changed on one thread is seen by conversions on another.
     */
    @Volatile
    var unit: String? = unit

    protected abstract fun getFormattedValue(value: Double): String
    abstract fun toBaseValue(value: Double): Double
    protected abstract fun convertValue(value: Double): Double

    abstract fun unitName(): String
    abstract fun unitServerName(): String

    fun fromBaseValue(value: Double): Double = convertValue(value)

    /**
     * Takes a base value: it converts first, then formats, and optionally appends unitName.
     */
    fun formattedValue(value: Double, addUnit: Boolean = false): String {
        val formattedValue = getFormattedValue(convertValue(value))
        return if (addUnit) {
            resourceManager.getString(R.string.formatted_value_with_unit, formattedValue,
                unitName())
        } else {
            formattedValue
        }
    }
}
