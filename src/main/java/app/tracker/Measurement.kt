/*
 * Defines the closed set of sensor readings as immutable value records, each with its own Double
 * timestamp, so consumers can branch over the four kinds exhaustively.
 */
package app.tracker

/**
 * Sealed, so every subtype is declared here and a when over Measurement needs no else branch.
 */
sealed class Measurement {
    data class MeasurementAltitude(
        val timestamp: Double,
        val pressure: Double,
        val altitude: Double
    ) : Measurement()

    data class MeasurementBattery(
        val timestamp: Double,
        val batteryLevel: Double
    ) : Measurement()

    /**
     * This altitude field is separate from MeasurementAltitude's altitude, and nothing here links
     * the two.
     */
    data class MeasurementGPS(
        val timestamp: Double,
        val course: Double,
        val speed: Double,
        val verticalAccuracy: Double,
        val horizontalAccuracy: Double,
        val lon: Double,
        val lat: Double,
        val altitude: Double
    ) : Measurement()

    /**
     * Axes are flat Doubles, so generated equals compares all seventeen readings plus timestamp.
     */
    data class MeasurementMotion(
        val timestamp: Double,
        val accelerationX: Double,
        val accelerationY: Double,
        val accelerationZ: Double,
        val gravityX: Double,
        val gravityY: Double,
        val gravityZ: Double,
        val rotationRateX: Double,
        val rotationRateY: Double,
        val rotationRateZ: Double,
        val magneticFieldX: Double,
        val magneticFieldY: Double,
        val magneticFieldZ: Double,
        val magneticFieldAccuracy: Double,
        val attitudeX: Double,
        val attitudeY: Double,
        val attitudeZ: Double,
        val attitudeW: Double
    ) : Measurement()
}
