/*
 * Coordinates the location, motion and altitude sensors as one recording session. It registers
 * itself as an observer of each sensor at construction and forwards every published measurement to
 * the current listener according to its measurement type. A caller may first call
 * canStartRecording() to collect problems without starting anything. It then calls start() with a
 * listener, and later stop(), which detaches the listener so that later events are dropped.
 */
package app.tracker

import android.app.Application

import app.tracker.sensor.AltitudeSensor
import app.tracker.sensor.LocationSensor
import app.tracker.sensor.MotionSensor
import app.tracker.sensor.Sensor

import java.util.Observable
import java.util.Observer

import dranovel.core.debug.Debug

class MeasurementSession(
	application: Application,
	debug: Debug
) : Observer {

	private val locationSensor: LocationSensor = LocationSensor(application, debug)
	private val motionSensor: MotionSensor = MotionSensor(application, debug)
	private val altitudeSensor: AltitudeSensor = AltitudeSensor(application, debug)

	private val sensors: List<Sensor> = listOf(locationSensor, motionSensor, altitudeSensor)

	private var listener: OnMeasurementEventListener? = null

	var isActive: Boolean = false
		private set

	init {
		for (sensor in sensors) {
			sensor.addObserver(this)
		}
	}

	/**
	 * Runs for each measurement that a sensor publishes. The listener is read once into a local so
	 * that the null check and the call use the same value.
	 */
	override fun update(o: Observable, arg: Any) {
		val listener = this.listener
		if (listener != null) {
			when(arg) {
				is Measurement.MeasurementBattery -> listener.onBatteryEvent(arg)
				is Measurement.MeasurementGPS -> listener.onGPSEvent(arg)
				is Measurement.MeasurementMotion -> listener.onMotionEvent(arg)
				is Measurement.MeasurementAltitude -> listener.onAltitudeEvent(arg)
			}
		}
	}

	fun canStartRecording(): List<TrackerError> {
		val usefulErrors = mutableListOf<TrackerError>()

		for (sensor in sensors) {
			val errors = sensor.checkErrors()
			usefulErrors.addAll(errors)
		}

		return usefulErrors
	}

	/**
	 * Returns null on success. Otherwise every sensor is stopped, the listener is cleared, and the
	 * collected errors are returned with isActive still false.
	 */
	fun start(listener: OnMeasurementEventListener): List<TrackerError>? {
		this.listener = listener

		val errors = mutableListOf<TrackerError>()

		for (sensor in sensors) {
			val error = sensor.startUpdating()
			if (error != null) {
				errors.add(error)
			}
		}

		if (errors.isNotEmpty()) {
			// Release the sensors that did start, stop() skips them while inactive
			for (sensor in sensors) {
				sensor.stopUpdating()
			}
			stop()
			return errors
		}

		isActive = true

		return null
	}

	/**
	 * Sensors are stopped only after a successful start, but the listener is always cleared.
	 */
	fun stop() {
		if (isActive) {
			for (sensor in sensors) {
				sensor.stopUpdating()
			}
		}

		isActive = false
		listener = null
	}

	val hasAltimeter: Boolean
		get() = altitudeSensor.hasAltimeter

	val hasMagnetometer: Boolean
		get() = motionSensor.hasMagnetometer

}
