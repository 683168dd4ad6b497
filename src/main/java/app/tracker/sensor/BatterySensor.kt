/*
 * Publishes a battery measurement every five minutes from a timer thread, with the first one right
 * after startUpdating. The timer exists only while updating, and stopping cancels and drops it, so
 * each start creates a fresh timer.
 */
package app.tracker.sensor

import android.app.Application
import android.content.Context.BATTERY_SERVICE
import android.os.BatteryManager

import app.tracker.Measurement
import app.tracker.TrackerError

import java.util.Timer
import java.util.TimerTask

import dranovel.core.debug.Debug

class BatterySensor(application: Application, debug: Debug) : Sensor(application, debug) {

	private val batteryManager: BatteryManager = application.getSystemService(BATTERY_SERVICE) as BatteryManager
	private var timer: Timer? = null

	override fun checkErrors(): List<TrackerError> = emptyList()

	override fun startUpdatingInternal(): TrackerError? {
		timer = Timer()
		// The period is 5 * 60 * 1000 = 300,000 ms, with no initial delay.
		timer!!.scheduleAtFixedRate(createTask(), 0, 5 * 60 * 1000)

		return null
	}

	private fun createTask(): TimerTask {
		return object : TimerTask() {
			override fun run() {
				val millisCurrent = System.currentTimeMillis()
				val secondsCurrent = millisCurrent.toDouble() / 1000.0

				// The capacity property is read as an integer and divided by 1000 before
				// publishing.
				val mAmpH = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY).toDouble()
				val currentAmpH = mAmpH / 1000.0

				val measurement = Measurement.MeasurementBattery(secondsCurrent, currentAmpH)
				publishEvent(measurement)
			}
		}
	}

	override fun stopUpdatingInternal() {
		timer?.cancel()
		timer = null
	}
}
