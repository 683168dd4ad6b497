/*
 * Names the three kinds of unit whose preference changes listeners are told about.
 */
package app.sky.duck.units

enum class UnitType {
	Speed, Distance, Altitude
}
