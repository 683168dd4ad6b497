/*
 * Converts a GPS measurement to its raw-track proto event and back, copying course, speed, both
 * accuracies, position, altitude and timestamp.
 */
package dranovel.data.mapper.recording

import app.tracker.Measurement.MeasurementGPS
import dranovel.data.base.Mapper
import dranovel.proto.TrackRaw.TrackRawEventGPS

class GPSEventMapper : Mapper<MeasurementGPS, TrackRawEventGPS> {

    override fun map(input: MeasurementGPS): TrackRawEventGPS =
        TrackRawEventGPS.newBuilder().also {
            it.course = input.course
            it.speed = input.speed
            it.verticalAccuracy = input.verticalAccuracy
            it.horizontalAccuracy = input.horizontalAccuracy
            it.lat = input.lat
            it.lon = input.lon
            it.altitude = input.altitude
            it.eventDate = input.timestamp
        }.build()

    /**
     * Named arguments make the lat/lon order here irrelevant, but a field added to only one
     * direction would be lost on a round trip. The return type is inferred as MeasurementGPS.
     */
    override fun reverseMap(output: TrackRawEventGPS) =
        MeasurementGPS(
            timestamp = output.eventDate,
            course = output.course,
            speed = output.speed,
            verticalAccuracy = output.verticalAccuracy,
            horizontalAccuracy = output.horizontalAccuracy,
            lon = output.lon,
            lat = output.lat,
            altitude = output.altitude
        )


}
