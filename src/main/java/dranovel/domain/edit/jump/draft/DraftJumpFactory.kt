/*
 * Builds the DraftJump an editing session starts from: either a stored jump copied through
 * DraftJumpMapper, or a fresh draft seeded from the latest stored jump.
 */
package dranovel.domain.edit.jump.draft

import java.util.Calendar
import java.util.UUID

import dranovel.data.data.edit.EditJumpConfig
import dranovel.data.data.jump.JumpType
import dranovel.data.repository.jump.JumpRepository

class DraftJumpFactory(
    private val jumpRepository: JumpRepository,
    private val mapper: DraftJumpMapper
) {
    /**
     * The when has no else branch, so each EditJumpConfig subtype must be matched here.
     */
    suspend fun createDraftJump(config: EditJumpConfig): DraftJump {
        return when (config) {
            is EditJumpConfig.NewJump -> copyLastJump(config.isManual)
            is EditJumpConfig.EditJump -> getJumpCopy(config.jumpId)
        }
    }

    private suspend fun getJumpCopy(jumpId: String): DraftJump {
        // The !! throws when no jump has this id.
        return mapper.reverseMap(jumpRepository.getJumpById(jumpId)!!)
    }

    private suspend fun copyLastJump(manual: Boolean): DraftJump {
        // With no stored jump, the number starts at 1 and the carried-over fields stay null or
        // empty; otherwise the number is the last plus one, so 41 gives 42, and raw-track sync is
        // requested only for recorded drafts.
        val lastJump = jumpRepository.getLastJump()
        return DraftJump(
            id = UUID.randomUUID().toString(),
            jumpType = if (manual) JumpType.Manual else JumpType.Recorded,
            number = if (lastJump != null) lastJump.number + 1 else 1,
            title = null,
            dropzoneId = lastJump?.dropzoneId,
            aircraftName = lastJump?.aircraftName,
            canopyName = lastJump?.canopyName,
            wingsuitName = lastJump?.wingsuitName,
            comment = null,
            exitAltitude = 0.0,
            freeFallTime = 0.0,
            date = Calendar.getInstance().time,
            shouldSyncRawJump = !manual,
            distanceFromTarget = null,
            iconsIds = lastJump?.iconsIds ?: emptyList(),
            rawTrackFileName = null,
            improvedTrackFileName = null,
            signature = null
        )
    }
}
