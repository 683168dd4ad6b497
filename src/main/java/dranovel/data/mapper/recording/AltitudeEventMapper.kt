/*
 * Converts an altitude measurement to its raw-track proto event and back, carrying altitude,
 * pressure and timestamp in both directions.
 */
package dranovel.data.mapper.recording

import app.tracker.Measurement.MeasurementAltitude
import dranovel.data.base.Mapper
import dranovel.proto.TrackRaw.TrackRawEventAltitude

class AltitudeEventMapper : Mapper<MeasurementAltitude, TrackRawEventAltitude> {

    override fun map(input: MeasurementAltitude): TrackRawEventAltitude =
        TrackRawEventAltitude.newBuilder().also {
            it.altitude = input.altitude
            it.pressure = input.pressure
            // The measurement's timestamp is stored as eventDate, and reverseMap reads it back
            // into timestamp, so the two directions stay paired.
            it.eventDate = input.timestamp
        }.build()

    override fun reverseMap(output: TrackRawEventAltitude): MeasurementAltitude =
        MeasurementAltitude(
            timestamp = output.eventDate,
            pressure = output.pressure,
            altitude = output.altitude
        )


}
