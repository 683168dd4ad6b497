/*
 * Collects linear acceleration, gravity, gyroscope, rotation-vector and optional magnetometer
 * events, and publishes their averages as motion measurements. Every incoming event appends one
 * reading to its own list and one wall-clock timestamp. notifyListenersIfReady publishes once
 * every required list has data and the timestamps span at least 1 / frequency seconds, then
 * empties all lists for the next window. The magnetometer is registered and required only when
 * present; otherwise its averages are published as zero. Buffers are cleared at start and after
 * each publish, and the timing anchor is reset at stop.
 */
package app.tracker.sensor

import android.app.Application
import android.content.Context.SENSOR_SERVICE
import android.hardware.Sensor.TYPE_GRAVITY
import android.hardware.Sensor.TYPE_GYROSCOPE
import android.hardware.Sensor.TYPE_LINEAR_ACCELERATION
import android.hardware.Sensor.TYPE_MAGNETIC_FIELD
import android.hardware.Sensor.TYPE_ROTATION_VECTOR
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

import app.tracker.Measurement
import app.tracker.Quaternion
import app.tracker.TrackerError
import app.tracker.Vector
import app.tracker.average

import dranovel.core.debug.Debug

class MotionSensor(application: Application, debug: Debug)
	: Sensor(application, debug), SensorEventListener {

	private val sensorManager = application.getSystemService(SENSOR_SERVICE) as SensorManager

	private val accelerationSensor = sensorManager.getDefaultSensor(TYPE_LINEAR_ACCELERATION)
	private val gravitySensor: android.hardware.Sensor? = sensorManager.getDefaultSensor(TYPE_GRAVITY)
	private val rotationRateSensor = sensorManager.getDefaultSensor(TYPE_GYROSCOPE)
	private val magneticFieldSensor = sensorManager.getDefaultSensor(TYPE_MAGNETIC_FIELD)
	private val rotationVectorSensor = sensorManager.getDefaultSensor(TYPE_ROTATION_VECTOR)

	/**
	 * Target publish rate in Hz; 100 gives a minimum window of 0.01 s.
	 */
	private val frequency: Double = 100.0

	/**
	 * Per-window buffers, filled by onSensorChanged and emptied at start and after each publish.
	 * They are not index-aligned, because each list grows only with its own sensor's events.
	 */
	val acceleration = mutableListOf<Vector>()
	val gravity = mutableListOf<Vector>()
	val rotationRate = mutableListOf<Vector>()
	val magneticField = mutableListOf<Vector>()
	val magneticFieldAccuracy = mutableListOf<Float>()
	val rotationVector = mutableListOf<Quaternion>()
	val timestamps = mutableListOf<Double>()

	/**
	 * Zero in both fields means no event has been seen yet. They are reset at stop so that a new
	 * recording re-anchors to wall time.
	 */
	private var firstEventTimestamp: Long = 0
	private var systemTimestampOnFirstEvent: Long = 0

	private fun clearSensorsData() {
		acceleration.clear()
		gravity.clear()
		rotationRate.clear()
		magneticField.clear()
		magneticFieldAccuracy.clear()
		rotationVector.clear()
		timestamps.clear()
	}

	/**
	 * Reports every missing required sensor. The magnetometer is optional and is never reported.
	 */
	override fun checkErrors(): List<TrackerError> {
		val errors = mutableListOf<TrackerError>()

		if (accelerationSensor == null) {
			errors.add(TrackerError.MissingAccelerationSensor)

		}
		if (gravitySensor == null) {
			errors.add(TrackerError.MissingGravitySensor)

		}
		if (rotationRateSensor == null) {
			errors.add(TrackerError.MissingGyroscopeSensor)

		}
		if (rotationVectorSensor == null) {
			errors.add(TrackerError.MissingRotationVectorSensor)
		}

		return errors
	}

	/**
	 * Unlike checkErrors, this stops at the first missing sensor and returns only that error.
	 */
	override fun startUpdatingInternal(): TrackerError? {
		if (accelerationSensor == null) {
			return TrackerError.MissingAccelerationSensor

		}
		if (gravitySensor == null) {
			return TrackerError.MissingGravitySensor

		}
		if (rotationRateSensor == null) {
			return TrackerError.MissingGyroscopeSensor

		}
		if (rotationVectorSensor == null) {
			return TrackerError.MissingRotationVectorSensor
		}

		clearSensorsData()

		sensorManager.registerListener(this, accelerationSensor, SensorManager.SENSOR_DELAY_FASTEST)
		sensorManager.registerListener(this, gravitySensor, SensorManager.SENSOR_DELAY_FASTEST)
		sensorManager.registerListener(this, rotationRateSensor, SensorManager.SENSOR_DELAY_FASTEST)
		sensorManager.registerListener(this, rotationVectorSensor, SensorManager.SENSOR_DELAY_FASTEST)

		// Some phones doesn't have magnetometer, add support for them
		if (hasMagnetometer) {
			sensorManager.registerListener(this, magneticFieldSensor, SensorManager.SENSOR_DELAY_FASTEST)
		}

		return null
	}

	override fun stopUpdatingInternal() {
		firstEventTimestamp = 0
		systemTimestampOnFirstEvent = 0

		sensorManager.unregisterListener(this)
	}

	override fun onSensorChanged(event: SensorEvent) {
		when(event.sensor) {
			// Acceleration and gravity are divided by 9.8 to give units of g, so 9.8 m/s² becomes
			// 1.0. Gyroscope and magnetometer values are stored as received.
			accelerationSensor -> {
				acceleration.add(
					Vector(
						event.values[0] / 9.8f,
						event.values[1] / 9.8f,
						event.values[2] / 9.8f
					)
				)
			}
			gravitySensor -> {
				gravity.add(
					Vector(
						event.values[0] / 9.8f,
						event.values[1] / 9.8f,
						event.values[2] / 9.8f
					)
				)
			}
			rotationRateSensor -> {
				rotationRate.add(
					Vector(
						event.values[0],
						event.values[1],
						event.values[2]
					)
				)
			}
			magneticFieldSensor -> {
				magneticField.add(
					Vector(
						event.values[0],
						event.values[1],
						event.values[2]
					)
				)
				// The event's accuracy status is kept for each reading so that it can be averaged
				// along with the field values.
				magneticFieldAccuracy.add(event.accuracy.toFloat())
			}
			rotationVectorSensor -> {
				rotationVector.add(
					Quaternion(
						event.values[0],
						event.values[1],
						event.values[2],
						event.values[3]
					)
				)
			}
		}

		// First sensor event - link the event timestamp and current time (in milliseconds)
		if (firstEventTimestamp == 0L && systemTimestampOnFirstEvent == 0L) {
			firstEventTimestamp = event.timestamp
			systemTimestampOnFirstEvent = System.currentTimeMillis()
		}

		// Calculate absolute timestamp of the event
		val timestampMillis = systemTimestampOnFirstEvent + ((event.timestamp - firstEventTimestamp) / 1000000L)
		val timestampSeconds = timestampMillis.toDouble() / 1000.0

		// A timestamp is added for every event, whatever its sensor, so timestamps usually holds
		// more entries than any single value list.
		timestamps.add(timestampSeconds)

		notifyListenersIfReady()
	}

	override fun onAccuracyChanged(sensor: android.hardware.Sensor?, accuracy: Int) {
	}

	/**
	 * Called after every event. It returns early until the window is complete, so most calls
	 * publish nothing.
	 */
	private fun notifyListenersIfReady() {
		val arrays = arrayListOf<List<Any>>(timestamps, acceleration, gravity, rotationRate, rotationVector)
		if (hasMagnetometer) {
			arrays.add(magneticField)
			arrays.add(magneticFieldAccuracy)
		}

		// Check if every list contains at least one value and the timestamps span at least 1 / frequency seconds
		for (array in arrays) {
			if (array.size == 0) {
				return
			}
		}
		// For example, timestamps of 10.000 and 10.006 span 0.006 s, which is less than 0.01 s, so
		// collection continues. An event at 10.012 closes the window.
		if (timestamps.last() - timestamps.first() < 1.0 / frequency) {
			return
		}

		val accelerationValues = acceleration.average()
		val gravityValues = gravity.average()
		val rotationRateValues = rotationRate.average()
		val rotationVectorValues = rotationVector.average()

		val magneticFieldXAverage: Double
		val magneticFieldYAverage: Double
		val magneticFieldZAverage: Double
		val magneticFieldAccuracyAverage: Double

		// Some phones doesn't have magnetometer, add support for them
		if (hasMagnetometer) {
			val magneticFieldValues = magneticField.average()

			magneticFieldXAverage = magneticFieldValues.x.toDouble()
			magneticFieldYAverage = magneticFieldValues.y.toDouble()
			magneticFieldZAverage = magneticFieldValues.z.toDouble()
			magneticFieldAccuracyAverage = magneticFieldAccuracy.average()

		} else {
			magneticFieldXAverage = 0.0
			magneticFieldYAverage = 0.0
			magneticFieldZAverage = 0.0
			magneticFieldAccuracyAverage = 0.0
		}

		// The window's timestamp comes from average() over all the event timestamps collected in
		// it.
		val measurement = Measurement.MeasurementMotion(
			timestamps.average(),

			accelerationValues.x.toDouble(),
			accelerationValues.y.toDouble(),
			accelerationValues.z.toDouble(),
			gravityValues.x.toDouble(),
			gravityValues.y.toDouble(),
			gravityValues.z.toDouble(),
			rotationRateValues.x.toDouble(),
			rotationRateValues.y.toDouble(),
			rotationRateValues.z.toDouble(),
			magneticFieldXAverage,
			magneticFieldYAverage,
			magneticFieldZAverage,
			magneticFieldAccuracyAverage,
			rotationVectorValues.x.toDouble(),
			rotationVectorValues.y.toDouble(),
			rotationVectorValues.z.toDouble(),
			rotationVectorValues.w.toDouble()
		)

		publishEvent(measurement)

		// Clearing after publishing starts the next window empty, so no reading counts toward two
		// measurements.
		clearSensorsData()
	}

	val hasMagnetometer: Boolean
		get() = magneticFieldSensor != null
}
