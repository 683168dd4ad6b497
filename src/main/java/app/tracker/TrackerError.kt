/*
 * Reasons a sensor cannot start, reported by checkErrors and start.
 */
package app.tracker

enum class TrackerError {

	MissingGPSPermission,
	MissingAccelerationSensor,
	MissingGravitySensor,
	MissingGyroscopeSensor,
	MissingRotationVectorSensor,
	MissingAltitudeSensor,

}
