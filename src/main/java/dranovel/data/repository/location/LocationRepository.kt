/*
 * Gets the device location from the fused provider, caches each accepted fix in
 * LocationPreferences and passes it to registered listeners. update() starts one low-power
 * current-location request. A null result or a failure falls back to continuous balanced-power
 * updates, which stop after the first fix with accuracy under 400. Requests and cached reads both
 * need fine and coarse permission.
 */
package dranovel.data.repository.location

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Application
import android.content.pm.PackageManager
import android.location.Location
import android.os.Looper
import androidx.core.app.ActivityCompat
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import dranovel.core.debug.Debug
import dranovel.data.data.location.LatLng

class LocationRepository(
    private val application: Application,
    private val debug: Debug,
) : OnSuccessListener<Location>, OnFailureListener {

    /**
     * Holds the in-flight one-shot request, so update() ignores repeat calls until onSuccess or
     * onFailure clears it.
     */
    private var task: Task<Location>? = null
    private val client = LocationServices.getFusedLocationProviderClient(application)
    private val prefs = LocationPreferences(application)

    private val listeners = mutableSetOf<OnLocationUpdatedListener>()
    /**
     * Guards listeners so that adds, removes and the notification loop never overlap.
     */
    private val mutex = Any()

    fun update() {
        if (task != null) return

        // Without permission, task stays null, so a later call can try again.
        val task = if (checkAllPermissions()) {
            client.getCurrentLocation(LocationRequest.PRIORITY_LOW_POWER, null)
        } else {
            return
        }
        task.addOnSuccessListener(this)
            .addOnFailureListener(this)

        this.task = task
    }

    fun getLastKnownLocation(): LatLng? {
        // Returns the stored pair, not a fresh fix, and gives null without permission even when a
        // pair is stored.
        return if (checkAllPermissions()) prefs.getLastKnownLocation()
        else null
    }

    private fun requestLocationUpdate() {
        if (checkAllPermissions()) {
            // Updates come at most every 500 ms and only after a move of 25 m, and they run until
            // the callback accepts a fix.
            val request = LocationRequest.create().apply {
                smallestDisplacement = 25.0F
                interval = 500
                priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
            }
            // Results are delivered on the main thread.
            client.requestLocationUpdates(request, callback, Looper.getMainLooper())
        }
    }

    private fun checkPermission(permission: String): Boolean {
        return ActivityCompat.checkSelfPermission(application, permission) == PackageManager.PERMISSION_GRANTED
    }

    fun checkAllPermissions() = checkPermission(ACCESS_FINE_LOCATION) &&
            checkPermission(ACCESS_COARSE_LOCATION)

    fun addListener(listener: OnLocationUpdatedListener) = synchronized(mutex) {
        listeners.add(listener)
    }

    fun removeListener(listener: OnLocationUpdatedListener) = synchronized(mutex) {
        listeners.remove(listener)
    }

    private fun notifyListeners(latLng: LatLng) = synchronized(mutex) {
        for (listener in listeners) {
            listener.onLocationUpdated(latLng)
        }
    }

    private val callback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            for (location in locationResult.locations) {
                // The first location with accuracy under 400 is used, and updates then stop, so
                // each fallback request delivers at most one fix.
                if (location.accuracy < 400.0F) {
                    onLocationUpdated(location)
                    client.removeLocationUpdates(this)
                    return
                }
            }
        }
    }

    private fun onLocationUpdated(location: Location) {
        val latLng = LatLng(location.latitude, location.longitude).apply {
            // The fix is saved before listeners run, so a listener that reads getLastKnownLocation
            // sees the new value.
            prefs.setLastKnownLocation(this)
        }
        notifyListeners(latLng)
    }

    override fun onSuccess(location: Location?) {
        task = null
        // A null result means no current fix was available, so continuous updates take over.
        if (location == null) {
            requestLocationUpdate()
        } else {
            onLocationUpdated(location)
        }
    }

    override fun onFailure(exception: Exception) {
        task = null
        // The failure is logged, then the continuous-update fallback starts.
        debug.warning(exception)
        requestLocationUpdate()
    }
}
