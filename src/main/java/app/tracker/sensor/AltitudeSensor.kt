/*
 * Turns barometer readings into pressure and relative-altitude measurements. Starting registers
 * for pressure events. Each high-accuracy event is stamped with wall-clock time, compared with the
 * first pressure of the recording, and published through the base Sensor. The reference pressure
 * is reset when a recording starts, and the timing anchor is reset when it stops.
 */
package app.tracker.sensor

import android.app.Application
import android.content.Context.SENSOR_SERVICE
import android.hardware.Sensor.TYPE_PRESSURE
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

import app.tracker.Measurement
import app.tracker.TrackerError

import dranovel.core.debug.Debug

class AltitudeSensor(application: Application, debug: Debug)
	: Sensor(application, debug), SensorEventListener {

	private val sensorManager = application.getSystemService(SENSOR_SERVICE) as SensorManager
	private val altitudeSensor: android.hardware.Sensor? = sensorManager.getDefaultSensor(TYPE_PRESSURE)

	/**
	 * Zero in both fields means no event has been seen since the last stop.
	 */
	private var firstEventTimestamp: Long = 0
	private var systemTimestampOnFirstEvent: Long = 0

	private var startPressure: Float? = null

	override fun checkErrors(): List<TrackerError> {
		return if (hasAltimeter) {
			emptyList()
		} else {
			listOf(TrackerError.MissingAltitudeSensor)
		}
	}

	/**
	 * startPressure is cleared so that each recording takes its own first reading as the reference
	 * pressure.
	 */
	override fun startUpdatingInternal(): TrackerError? {
		return if (hasAltimeter) {
			startPressure = null
			sensorManager.registerListener(this, altitudeSensor, SensorManager.SENSOR_DELAY_FASTEST)
			null
		} else {
			TrackerError.MissingAltitudeSensor

		}
	}

	override fun stopUpdatingInternal() {
		firstEventTimestamp = 0
		systemTimestampOnFirstEvent = 0

		sensorManager.unregisterListener(this)
	}

	override fun onAccuracyChanged(sensor: android.hardware.Sensor?, accuracy: Int) {
	}

	/**
	 * Events below high accuracy are dropped before they can set the reference pressure or the
	 * time anchor.
	 */
	override fun onSensorChanged(event: SensorEvent) {
		// Required accuracy to get data marked as reliable
		if (event.accuracy != SensorManager.SENSOR_STATUS_ACCURACY_HIGH) {
			return
		}

		// The first value of a pressure event is the pressure in hPa.
		val pressure = event.values.first()

		if (startPressure == null) {
			startPressure = pressure
		}

		// First barometer event - link the event timestamp and current time (in milliseconds)
		if (firstEventTimestamp == 0L && systemTimestampOnFirstEvent == 0L) {
			firstEventTimestamp = event.timestamp
			systemTimestampOnFirstEvent = System.currentTimeMillis()
		}

		// Calculate absolute timestamp of the event
		val timestampMillis = systemTimestampOnFirstEvent + ((event.timestamp - firstEventTimestamp) / 1000000L)
		val timestampSeconds = timestampMillis.toDouble() / 1000.0

		// Altitude is relative to the first accepted reading, so that reading yields 0 and a lower
		// pressure later yields a positive height.
		val altitude = SensorManager.getAltitude(startPressure!!, pressure)

		val measurement = Measurement.MeasurementAltitude(
			timestampSeconds,
			pressure.toDouble(),
			altitude.toDouble()
		)

		publishEvent(measurement)
	}

	val hasAltimeter: Boolean
		get() = altitudeSensor != null
}
