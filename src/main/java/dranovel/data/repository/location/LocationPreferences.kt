/*
 * Keeps one latitude/longitude pair in private shared preferences and returns it only when both
 * keys exist and neither holds the sentinel.
 */
package dranovel.data.repository.location

import android.app.Application
import android.content.Context
import dranovel.data.data.location.LatLng

/**
 * Default for a missing key, so a stored value equal to it also reads as absent.
 */
private const val ERROR_LOCATION = -10_000.0F
private const val LAT_KEY = "last_location_lat"
private const val LON_KEY = "last_location_lon"
private const val PREFS_NAME = "location_repository"

class LocationPreferences(
    private val application: Application
) {
    private val prefs = application.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun getLastKnownLocation(): LatLng? {
        if (prefs.contains(LAT_KEY) && prefs.contains(LON_KEY)) {
            val lat = prefs.getFloat(LAT_KEY, ERROR_LOCATION)
            val lng = prefs.getFloat(LON_KEY, ERROR_LOCATION)
            if (lat != ERROR_LOCATION && lng != ERROR_LOCATION) {
                return LatLng(lat.toDouble(), lng.toDouble())
            }
        }
        return null
    }

    /**
     * A null value leaves any stored pair unchanged, doubles are narrowed to Float and lose
     * precision, and apply() writes asynchronously.
     */
    fun setLastKnownLocation(value: LatLng?) {
        if (value != null) {
            prefs.edit()
                .putFloat(LAT_KEY, value.lat.toFloat())
                .putFloat(LON_KEY, value.lon.toFloat())
                .apply()
        }
    }
}
