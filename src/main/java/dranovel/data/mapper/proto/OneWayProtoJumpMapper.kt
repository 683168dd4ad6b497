/*
 * Builds an outgoing protobuf JumpProto from a domain Jump; there is no reverse direction. The
 * type and the optional signature go through the proto mappers, and the improved track is read
 * from TracksStorage. That read is why map has to suspend.
 */
package dranovel.data.mapper.proto

import dranovel.core.timestamp
import dranovel.data.data.jump.Jump
import dranovel.data.storage.TracksStorage
import dranovel.proto.Jump.JumpProto

class OneWayProtoJumpMapper(
    private val tracksStorage: TracksStorage,
    private val typeMapper: ProtoJumpTypeMapper,
    private val signatureMapper: ProtoJumpSignatureMapper
) {
    suspend fun map(jump: Jump): JumpProto =
        JumpProto.newBuilder()
            .apply {
                jumpType = typeMapper.reverseMap(jump.jumpType)
                jumpID = jump.id
                // A missing date is sent as 0.0; otherwise the timestamp is widened to a Double.
                date = jump.date?.timestamp?.toDouble() ?: 0.0
                title = jump.title ?: ""
                // Absent values become defaults, because proto scalar fields cannot hold null:
                // -1.0 for a missing distance and empty strings for missing text below.
                distanceFromTarget = jump.distanceFromTarget ?: -1.0
                jumpNumber = jump.number
                dropzoneID = jump.dropzoneId ?: ""
                aircraft = jump.aircraftName ?: ""
                canopy = jump.canopyName ?: ""
                wingsuit = jump.wingsuitName ?: ""
                exitAltitude = jump.exitAltitude
                freeFallTime = jump.freeFallTime
                comment = jump.comment ?: ""
                addAllIconIDs(jump.iconsIds)
                isDeleted = jump.isDeleted

                // With no signature, the proto's signature field is left unset.
                jump.signature?.let {
                    signature = signatureMapper.reverseMap(it)
                }

                // If storage returns no improved track, the improvedTrack field is left unset.
                tracksStorage.readImprovedTrack(jump)?.let {
                    improvedTrack = it
                }
            }
            .build()
}
