/*
 * Receives a session's measurements, with one callback for each measurement kind, dispatched by
 * the session's update().
 */
package app.tracker

interface OnMeasurementEventListener {

	fun onGPSEvent(measurement: Measurement.MeasurementGPS)
	fun onMotionEvent(measurement: Measurement.MeasurementMotion)
	fun onBatteryEvent(measurement: Measurement.MeasurementBattery)
	fun onAltitudeEvent(measurement: Measurement.MeasurementAltitude)

}
