package dranovel.domain.edit.jump.draft

import dranovel.data.base.Mapper
import dranovel.data.data.jump.Jump

class DraftJumpMapper : Mapper<DraftJump, Jump> {
    /**
     * Throws if number, dropzoneId or exitAltitude is still null, while a null freeFallTime
     * becomes 0.0. The synced and deleted flags are always written as false.
     */
    override fun map(input: DraftJump): Jump {
        return Jump(
            id = input.id,
            jumpType = input.jumpType,
            number = input.number!!,
            title = input.title,
            rawTrackFileName = input.rawTrackFileName,
            improvedTrackFileName = input.improvedTrackFileName,
            dropzoneId = input.dropzoneId!!,
            aircraftName = input.aircraftName,
            wingsuitName = input.wingsuitName,
            canopyName = input.canopyName,
            comment = input.comment,
            signature = input.signature,
            exitAltitude = input.exitAltitude!!,
            freeFallTime = input.freeFallTime ?: 0.0,
            date = input.date,
            isSynced = false,
            isDeleted = false,
            shouldSyncRawJump = input.shouldSyncRawJump,
            distanceFromTarget = input.distanceFromTarget,
            iconsIds = input.iconsIds
        )
    }

    /**
     * A stored jump without a dropzone gives a draft without one. Synced and deleted flags are not
     * kept, so mapping the result back clears them.
     */
    override fun reverseMap(output: Jump): DraftJump {
        return DraftJump(
            id = output.id,
            jumpType = output.jumpType,
            number = output.number,
            title = output.title,
            dropzoneId = output.dropzoneId,
            aircraftName = output.aircraftName,
            canopyName = output.canopyName,
            wingsuitName = output.wingsuitName,
            comment = output.comment,
            exitAltitude = output.exitAltitude,
            freeFallTime = output.freeFallTime,
            shouldSyncRawJump = output.shouldSyncRawJump,
            distanceFromTarget = output.distanceFromTarget,
            iconsIds = output.iconsIds,
            date = output.date,
            improvedTrackFileName = output.improvedTrackFileName,
            rawTrackFileName = output.rawTrackFileName,
            signature = output.signature,
        )
    }
}
