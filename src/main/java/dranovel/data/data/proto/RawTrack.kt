/*
 * Wraps a raw track proto in a data class without conversion.
 */
package dranovel.data.data.proto

import dranovel.proto.TrackRaw

data class RawTrack(val track: TrackRaw.TrackRawProto)
