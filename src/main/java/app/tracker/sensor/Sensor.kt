package app.tracker.sensor

import android.app.Application

import app.tracker.Measurement
import app.tracker.TrackerError

import java.util.Observable

import dranovel.core.debug.Debug

/**
 * Base for every sensor source. Subclasses start and stop the hardware, and publishEvent notifies
 * observers only between a successful startUpdating and the next stopUpdating, so late events are
 * dropped.
 */
abstract class Sensor(protected val application: Application, protected val debug: Debug) : Observable() {

	private var isUpdating: Boolean = false

	fun startUpdating(): TrackerError? {
		val error = startUpdatingInternal()
		if (error == null) {
			isUpdating = true
		}

		return error
	}

	fun stopUpdating() {
		stopUpdatingInternal()
		this.isUpdating = false
	}

	protected fun publishEvent(measurement: Measurement) {
		if (isUpdating) {
			// Observable ignores notifyObservers unless the changed flag is set first.
			this.setChanged()
			this.notifyObservers(measurement)
		}
	}

	abstract fun checkErrors(): List<TrackerError>

	protected abstract fun startUpdatingInternal(): TrackerError?
	protected abstract fun stopUpdatingInternal()

}
