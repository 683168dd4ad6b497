/*
 * Mutable working copy of a jump, created by DraftJumpFactory and turned into a Jump and back by
 * DraftJumpMapper.
 */
package dranovel.domain.edit.jump.draft

import java.util.Date

import dranovel.data.data.jump.JumpSignature
import dranovel.data.data.jump.JumpType

/**
 * The constructor is internal, so only this module builds drafts; jumpType is the one field fixed
 * after creation.
 */
class DraftJump internal constructor(
    var id: String,
    val jumpType: JumpType,
    var number: Int?,
    var title: String?,
    var dropzoneId: String?,
    var aircraftName: String?,
    var canopyName: String?,
    var wingsuitName: String?,
    var comment: String?,
    var exitAltitude: Double?,
    var freeFallTime: Double?,
    var date: Date?,
    var shouldSyncRawJump: Boolean,
    var distanceFromTarget: Double?,
    var iconsIds: List<String>,
    var rawTrackFileName: String?,
    var improvedTrackFileName: String?,
    var signature: JumpSignature?
)
