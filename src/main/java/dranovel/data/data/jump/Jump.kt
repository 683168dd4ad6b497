/*
 * Mutable record of one jump, with optional track file names, equipment names, a signature, and
 * sync and deletion flags.
 */
package dranovel.data.data.jump

import java.util.Date

/**
 * Generated equals and hashCode read every var, so changing an instance held in a hash set or map
 * breaks its lookup.
 */
data class Jump(
    val id: String,
    var jumpType: JumpType,
    var number: Int,
    var title: String?,
    var rawTrackFileName: String?,
    var improvedTrackFileName: String?,
    var dropzoneId: String?,
    var aircraftName: String?,
    var canopyName: String?,
    var wingsuitName: String?,
    var comment: String?,
    var signature: JumpSignature?,
    var exitAltitude: Double,
    var freeFallTime: Double,
    var date: Date?,
    var isSynced: Boolean,
    var isDeleted: Boolean,
    var shouldSyncRawJump: Boolean,
    var distanceFromTarget: Double?,
    var iconsIds: List<String>
)
