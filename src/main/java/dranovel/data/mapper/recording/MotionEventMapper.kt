/*
 * Converts a motion measurement to its raw-track proto event and back. Both directions copy the
 * same eighteen values: the timestamp, three axes each of acceleration, gravity and rotation rate,
 * three magnetic-field axes plus their accuracy, and four attitude components.
 */
package dranovel.data.mapper.recording

import app.tracker.Measurement.MeasurementMotion
import dranovel.data.base.Mapper
import dranovel.proto.TrackRaw.TrackRawEventMotion

class MotionEventMapper : Mapper<MeasurementMotion, TrackRawEventMotion> {

    override fun map(input: MeasurementMotion): TrackRawEventMotion {
        return TrackRawEventMotion.newBuilder().also {
            // The measurement's timestamp is written to eventDate, and reverseMap reads it back
            // from there.
            it.eventDate = input.timestamp

            it.accelerationX = input.accelerationX
            it.accelerationY = input.accelerationY
            it.accelerationZ = input.accelerationZ

            it.gravityX = input.gravityX
            it.gravityY = input.gravityY
            it.gravityZ = input.gravityZ

            it.rotationRateX = input.rotationRateX
            it.rotationRateY = input.rotationRateY
            it.rotationRateZ = input.rotationRateZ

            it.magneticFieldX = input.magneticFieldX
            it.magneticFieldY = input.magneticFieldY
            it.magneticFieldZ = input.magneticFieldZ
            // Magnetic field is the only group that carries an accuracy value alongside its axes.
            it.magneticFieldAccuracy = input.magneticFieldAccuracy

            it.attitudeX = input.attitudeX
            it.attitudeY = input.attitudeY
            it.attitudeZ = input.attitudeZ
            // Attitude has a fourth W component, unlike the three-axis groups above.
            it.attitudeW = input.attitudeW
        }.build()
    }

    /**
     * Named arguments keep this independent of constructor parameter order. Any field added here
     * must also be set in map, or a round trip drops it.
     */
    override fun reverseMap(output: TrackRawEventMotion): MeasurementMotion =
        MeasurementMotion(
            timestamp = output.eventDate,
            accelerationX = output.accelerationX,
            accelerationY = output.accelerationY,
            accelerationZ = output.accelerationZ,

            gravityX = output.gravityX,
            gravityY = output.gravityY,
            gravityZ = output.gravityZ,

            rotationRateX = output.rotationRateX,
            rotationRateY = output.rotationRateY,
            rotationRateZ = output.rotationRateZ,

            magneticFieldX = output.magneticFieldX,
            magneticFieldY = output.magneticFieldY,
            magneticFieldZ = output.magneticFieldZ,
            magneticFieldAccuracy = output.magneticFieldAccuracy,

            attitudeX = output.attitudeX,
            attitudeY = output.attitudeY,
            attitudeZ = output.attitudeZ,
            attitudeW = output.attitudeW
        )

}
