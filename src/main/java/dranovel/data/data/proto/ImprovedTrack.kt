/*
 * Wraps an improved track proto, exposing its canopy and freefall bad-GPS flags and serialized
 * bytes.
 */
package dranovel.data.data.proto

import dranovel.proto.TrackImproved

data class ImprovedTrack(val track: TrackImproved.TrackImprovedProto) {

    val isBadCanopy: Boolean
        get() = track.badCanopyGPS

    val isBadFreefall: Boolean
        get() = track.badFreefallGPS

    val bytes: ByteArray
        get() = track.toByteArray()
}
