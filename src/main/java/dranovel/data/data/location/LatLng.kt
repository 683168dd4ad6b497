/*
 * Holds a latitude and longitude pair as two double values.
 */
package dranovel.data.data.location

data class LatLng(val lat: Double, val lon: Double)
