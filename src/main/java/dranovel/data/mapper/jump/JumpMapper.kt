/*
 * Converts a jump between the Realm database record JumpDB and the domain Jump, in both
 * directions. The jump type goes through JumpTypeMapper, and the optional signature goes through
 * JumpSignatureMapper only when it is present; a null signature stays null. Icon ids are copied
 * out of the RealmList into a plain List on read, and into a new RealmList on write.
 */
package dranovel.data.mapper.jump

import io.realm.RealmList
import dranovel.data.base.Mapper
import dranovel.data.data.jump.Jump
import dranovel.db.data.jump.JumpDB

class JumpMapper(
    private val signatureMapper: JumpSignatureMapper,
    private val jumpTypeMapper: JumpTypeMapper
) : Mapper<JumpDB, Jump> {
    /**
     * The `!!` on input.id throws a NullPointerException for a stored record that has no id. Every
     * other field is copied as it stands.
     */
    override fun map(input: JumpDB): Jump =
        Jump(
            id = input.id!!,
            jumpType = jumpTypeMapper.map(input.jumpType),
            number = input.number,
            title = input.title,
            rawTrackFileName = input.rawTrackFileName,
            improvedTrackFileName = input.improvedTrackFileName,
            dropzoneId = input.dropzoneId,
            aircraftName = input.aircraftName,
            canopyName = input.canopyName,
            wingsuitName = input.wingsuitName,
            comment = input.comment,
            signature = input.signature?.let { signatureMapper.map(it) },
            exitAltitude = input.exitAltitude,
            freeFallTime = input.freeFallTime,
            date = input.date,
            isSynced = input.isSynced,
            isDeleted = input.isDeleted,
            shouldSyncRawJump = input.shouldSyncRawJump,
            distanceFromTarget = input.distanceFromTarget,
            iconsIds = input.iconsIds.toList()
        )

    override fun reverseMap(output: Jump): JumpDB =
        JumpDB(
            id = output.id,
            typeRaw = jumpTypeMapper.reverseMap(output.jumpType).name,
            number = output.number,
            title = output.title,
            rawTrackFileName = output.rawTrackFileName,
            improvedTrackFileName = output.improvedTrackFileName,
            dropzoneId = output.dropzoneId,
            aircraftName = output.aircraftName,
            canopyName = output.canopyName,
            wingsuitName = output.wingsuitName,
            comment = output.comment,
            signature = output.signature?.let { signatureMapper.reverseMap(it) },
            exitAltitude = output.exitAltitude,
            freeFallTime = output.freeFallTime,
            date = output.date,
            isSynced = output.isSynced,
            isDeleted = output.isDeleted,
            shouldSyncRawJump = output.shouldSyncRawJump,
            distanceFromTarget = output.distanceFromTarget,
            iconsIds = createIconsRealmList(output.iconsIds)
        )

    /**
     * Keeps the input order and any duplicates. An empty list gives an empty RealmList.
     */
    private fun createIconsRealmList(iconsIds: List<String>): RealmList<String> {
        val realmList = RealmList<String>()
        iconsIds.forEach {
            realmList.add(it)
        }
        return realmList
    }
}
