/*
 * Reports GPS fixes as measurements. Both the error check and start accept either fine or coarse
 * location permission. Only with one of them does start request updates from the GPS provider,
 * with this object as the listener. Each fix arrives in onLocationChanged, is converted to seconds
 * and doubles, and is published through the base Sensor. Stopping removes the same listener.
 */
package app.tracker.sensor

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Bundle

import androidx.core.content.ContextCompat

import app.tracker.Measurement
import app.tracker.TrackerError

import dranovel.core.debug.Debug

class LocationSensor(application: Application, debug: Debug)
	: Sensor(application, debug), LocationListener {

	private val locationManager = application.getSystemService(Context.LOCATION_SERVICE) as LocationManager

	override fun checkErrors(): List<TrackerError> {
		if (ContextCompat.checkSelfPermission(application, Manifest.permission.ACCESS_FINE_LOCATION) != PERMISSION_GRANTED
			&& ContextCompat.checkSelfPermission(application, Manifest.permission.ACCESS_COARSE_LOCATION) != PERMISSION_GRANTED) {

			return listOf(TrackerError.MissingGPSPermission)
		}

		return emptyList()
	}

	override fun startUpdatingInternal(): TrackerError? {
		debug.log("HUJ Request location updates!")

		// Permission is checked again here because it can be revoked between checkErrors and
		// start, and requesting updates without it throws a SecurityException.
		if (ContextCompat.checkSelfPermission(application, Manifest.permission.ACCESS_FINE_LOCATION) != PERMISSION_GRANTED
			&& ContextCompat.checkSelfPermission(application, Manifest.permission.ACCESS_COARSE_LOCATION) != PERMISSION_GRANTED) {

			return TrackerError.MissingGPSPermission
		}

		// A minimum time of 0 and a minimum distance of 0 ask for every fix the provider produces.
		locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0f, this)

		return null
	}

	override fun stopUpdatingInternal() {
		locationManager.removeUpdates(this)
	}

	override fun onLocationChanged(location: Location) {
		debug.log("HUJ Location changed ${location.latitude} - ${location.longitude}")

		// Location.time is in milliseconds, so 1,500 ms becomes 1.5 s.
		val timestampSeconds = location.time.toDouble() / 1000.0
		// Vertical accuracy exists only from Android O (API 26); on older devices 0 is reported.
		val verticalAccuracy = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			location.verticalAccuracyMeters
		} else {
			0.0f
		}

		val measurement = Measurement.MeasurementGPS(
			timestampSeconds,
			location.bearing.toDouble(),
			location.speed.toDouble(),
			verticalAccuracy.toDouble(),
			location.accuracy.toDouble(),
			location.longitude,
			location.latitude,
			location.altitude
		)

		publishEvent(measurement)
	}

	override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
		debug.log("HUJ Status changed $provider $status")
	}

	override fun onProviderEnabled(provider: String) {
		debug.log("HUJ Provider enabled: $provider")
	}

	override fun onProviderDisabled(provider: String) {
		debug.log("HUJ Provider disabled: $provider")
	}
}
