/*
 * Builds the detail view of one jump from the stored jump record, an improved track decoded from
 * stored bytes, statistics computed from that track, the dropzone name and icons. getJumpDetails
 * picks the example path or the regular path. Both paths read the track, derive stats from it, and
 * then build JumpInfo and JumpStats from that same stats object. When there is no track, the stats
 * are null and JumpDetails carries no stats section. deleteJump only flags the record through the
 * repository.
 */
package dranovel.domain.jump

import dranovel.data.data.jump.Jump
import dranovel.data.data.jump.JumpType
import dranovel.data.data.proto.ImprovedTrack
import dranovel.data.data.proto.stats.ImprovedTrackStats
import dranovel.data.repository.config.DropzoneRepository
import dranovel.data.repository.config.IconRepository
import dranovel.data.repository.improve.ImproveTrackRepository
import dranovel.data.repository.jump.JumpRepository
import dranovel.domain.jump.data.JumpDetails
import dranovel.domain.jump.data.JumpInfo
import dranovel.domain.jump.data.stats.JumpStats
import dranovel.domain.jump.data.stats.JumpStatsRow

class JumpDetailsInteractor(
    private val jumpRepository: JumpRepository,
    private val dropzoneRepository: DropzoneRepository,
    private val improveTrackRepository: ImproveTrackRepository,
    private val iconRepository: IconRepository,
) {

    suspend fun getJumpDetails(jumpId: String): JumpDetails {
        // The all-zero id stands for the bundled example jump
        return if (jumpId == ExampleJumpGenerator.EXAMPLE_JUMP_ID) getExampleJumpDetails() else getRegularJumpDetails(jumpId)
    }

    private suspend fun getExampleJumpDetails(): JumpDetails {
        val improvedTrack = readExampleJump()
        val jumpStats = readJumpStats(improvedTrack)
        // The example's Jump record comes from ExampleJumpGenerator.generate() rather than the
        // repository, while its track comes from the bundled example bytes.
        val jumpInfo = getJumpInfo(ExampleJumpGenerator.generate(), jumpStats)
        val jumpStatsData = getJumpStats(improvedTrack, jumpStats)
        return JumpDetails(
            jumpInfo = jumpInfo,
            jumpStats = jumpStatsData,
        )
    }

    private suspend fun getRegularJumpDetails(jumpId: String): JumpDetails {
        // The !! throws NullPointerException when no jump has this id, so callers must pass an
        // existing id.
        val jump = jumpRepository.getJumpById(jumpId)!!
        // Only recorded jumps have a track; other jump types skip the byte read, so their stats
        // and stats section end up null.
        val improvedTrack = if (jump.jumpType == JumpType.Recorded) readImprovedTrack(jump) else null
        val jumpStats = readJumpStats(improvedTrack)
        val jumpInfo = getJumpInfo(jump, jumpStats)
        val jumpStatsData = getJumpStats(improvedTrack, jumpStats)
        return JumpDetails(
            jumpInfo = jumpInfo,
            jumpStats = jumpStatsData,
        )
    }

    private suspend fun readImprovedTrack(jump: Jump): ImprovedTrack? {
        // Missing track bytes yield null instead of failing, which makes the stats null further
        // down.
        val improvedFileData = jumpRepository.getImprovedTrackBytes(jump) ?: return null
        return improveTrackRepository.getImprovedTrackFromBytes(improvedFileData)
    }

    private suspend fun readExampleJump(): ImprovedTrack? {
        val improvedFileData = jumpRepository.getExampleJumpBytes() ?: return null
        return improveTrackRepository.getImprovedTrackFromBytes(improvedFileData)
    }

    private fun getJumpStats(
        improvedTrack: ImprovedTrack?,
        improvedTrackStats: ImprovedTrackStats?,
    ): JumpStats? {
        // Each row pairs the freefall value with the canopy value; null stats give a null result.
        return improvedTrackStats?.let { stats ->
            JumpStats(
                time = JumpStatsRow(stats.freeFall.time, stats.canopy.time),
                maxVSpeed = JumpStatsRow(stats.freeFall.maxVerticalSpeed, stats.canopy.maxVerticalSpeed),
                maxHSpeed = JumpStatsRow(stats.freeFall.maxHorizontalSpeed, stats.canopy.maxHorizontalSpeed),
                hDistance = JumpStatsRow(stats.freeFall.horizontalDistance, stats.canopy.horizontalDistance),
                hPathLength = JumpStatsRow(stats.freeFall.horizontalPathLength, stats.canopy.horizontalPathLength),
                maxG = JumpStatsRow(stats.freeFall.maxG, stats.canopy.maxG),
                isBadCanopy = improvedTrack?.isBadCanopy ?: true,
                isBadFreefall = improvedTrack?.isBadFreefall ?: true,
            )
        }
    }

    private suspend fun readJumpStats(improvedTrack: ImprovedTrack?): ImprovedTrackStats? {
        return if (improvedTrack == null) {
            null
        } else {
            improveTrackRepository.getImprovedTrackStats(improvedTrack)
        }
    }

    private suspend fun getJumpInfo(
        jump: Jump,
        jumpStats: ImprovedTrackStats?,
    ): JumpInfo {
        return JumpInfo(
            jumpId = jump.id,
            jumpType = jump.jumpType,
            jumpTitle = jump.title,
            jumpNumber = jump.number,
            jumpDate = jump.date!!,
            dropzone = getDropzone(jump),
            aircraft = jump.aircraftName,
            canopy = jump.canopyName,
            wingsuit = jump.wingsuitName,
            exitAltitude = if (jump.exitAltitude > 0) jump.exitAltitude else null,
            freefallTime = if (jump.freeFallTime > 0) jump.freeFallTime else null,
            comment = jump.comment,
            landingDistance = if ((jump.distanceFromTarget ?: -1.0) >= 0) jump.distanceFromTarget else null,
            openAltitude = jumpStats?.openAltitude,
            icons = iconRepository.getIcons(jump.iconsIds),
        )
    }

    private suspend fun getDropzone(jump: Jump): String? {
        // A jump without a dropzone id, or with an id the repository doesn't find, gets a null
        // dropzone name.
        val dropzoneId = jump.dropzoneId ?: return null
        return dropzoneRepository.getDropzoneById(dropzoneId)?.name
    }

    suspend fun deleteJump(jumpId: String) {
        // The record is only marked deleted here, not removed.
        jumpRepository.markJumpDeleted(jumpId = jumpId, isDeleted = true)
    }

}
