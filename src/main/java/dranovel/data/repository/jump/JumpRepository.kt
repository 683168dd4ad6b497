/*
 * Keeps the local jump log in the database in step with its track files and with server sync
 * results, converting between stored rows and Jump objects through JumpMapper. Most reads run on
 * the IO dispatcher and map each row through the mapper. Writes go through dao.insert, which the
 * code uses both to add a new jump and to overwrite an existing one. updateJumps walks a
 * SyncJumpsResult, removing the jumps the server marks deleted and updating or creating the rest;
 * improved track data is saved to TracksStorage first so the row can store the new file name.
 * Registering as the DAO's change listener lets database changes reach onJumpListUpdatedListener.
 */
package dranovel.data.repository.jump

import android.app.Application

import java.io.InputStream
import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.internal.closeQuietly

import dranovel.api.crc.Crc
import dranovel.core.debug.Debug
import dranovel.core.util.OnJumpsChangedListener
import dranovel.data.R
import dranovel.data.data.jump.Jump
import dranovel.data.data.jump.sync.SyncJumpsResult
import dranovel.data.mapper.jump.JumpMapper
import dranovel.data.mapper.proto.ProtoJumpSignatureMapper
import dranovel.data.mapper.proto.ProtoJumpTypeMapper
import dranovel.data.repository.base.BaseRepository
import dranovel.data.storage.TracksStorage
import dranovel.db.dao.JumpDao
import dranovel.proto.Jump.JumpProto

class JumpRepository(
    private val application: Application,
    private val dao: JumpDao,
    private val jumpMapper: JumpMapper,
    private val protoJumpSignatureMapper: ProtoJumpSignatureMapper,
    private val protoJumpTypeMapper: ProtoJumpTypeMapper,
    private val tracksStorage: TracksStorage,
    crc: Crc,
    debug: Debug
) : BaseRepository(crc, debug), OnJumpsChangedListener {

    /**
     * Registering here means every DAO change after construction is forwarded, and from then on
     * the DAO holds a reference to this repository.
     */
    init {
        dao.onJumpsChangeListener = this
    }

    /**
     * Optional; while it is null, change notifications from the DAO are dropped.
     */
    var onJumpListUpdatedListener: OnJumpListUpdatedListener? = null

    override fun onJumpsChanged() {
        onJumpListUpdatedListener?.onJumpListUpdated()
    }

    override fun onLowMemory() {
    }

    /**
     * Only rows not flagged deleted are returned, so jumps soft-deleted through markJumpDeleted
     * leave this list but stay in the table.
     */
    suspend fun getJumps() = withContext(Dispatchers.IO) {
        dao.findAllNotDeleted().map { jumpMapper.map(it) }
    }

    suspend fun getJumpById(jumpId: String): Jump? = dao.findById(jumpId)?.let { jumpMapper.map(it) }

    suspend fun getLastJump(): Jump? = dao.getLastJump()?.let { jumpMapper.map(it) }

    suspend fun getUnsyncedJumps() = withContext(Dispatchers.IO) {
        dao.getUnsyncedJumps().map { jumpMapper.map(it) }
    }

    suspend fun getUnsyncedRawJumps() = withContext(Dispatchers.IO) {
        dao.getUnsyncedRawJumps().map { jumpMapper.map(it) }
    }

    /**
     * Reads the bundled example resource fully into memory. Any failure is logged and yields null
     * instead of throwing, and the stream is closed whenever it was opened.
     */
    suspend fun getExampleJumpBytes() = withContext(Dispatchers.IO) {
        var inputStream: InputStream? = null
        try {
            inputStream = application.resources.openRawResource(R.raw.example)
            inputStream.readBytes()
        } catch (ex: Exception) {
            debug.warning(ex)
            null
        } finally {
            if (inputStream != null) {
                inputStream.closeQuietly()
            }
        }
    }

    suspend fun insertJump(jump: Jump) {
        dao.insert(jumpMapper.reverseMap(jump))
    }

    /**
     * Soft delete: only the flag changes, while the row and its track files stay, unlike
     * deleteJump, which removes both.
     */
    suspend fun markJumpDeleted(jumpId: String, isDeleted: Boolean) {
        withContext(Dispatchers.IO) { dao.setIsDeleted(jumpId, isDeleted) }
    }

    suspend fun updateSyncState() {
        withContext(Dispatchers.IO) {
            dao.setJumpsSynced()
        }
    }

    /**
     * Requires syncResult.jumps to be non-null, because the !! throws otherwise. Entries are
     * applied in order, so if the same id appears twice, the later entry wins.
     */
    suspend fun updateJumps(syncResult: SyncJumpsResult) {
        withContext(Dispatchers.IO) {
            val jumps = syncResult.jumps!!

            for (i in 0 until jumps.jumpsCount) {
                val jumpProto = jumps.getJumps(i)
                // A deleted entry removes the local row and its track files. If the id is not
                // present locally, deleteJump does nothing.
                if (jumpProto.isDeleted) {
                    deleteJump(jumpProto.jumpID)
                } else {
                    updateOrCreateJumpFromProto(jumpProto)
                }
            }
        }
    }

    /**
     * The raw track file is deleted before the flag is cleared and the row is rewritten with
     * insert.
     */
    suspend fun setRawTrackSynced(jump: Jump) {
        tracksStorage.deleteRawTrackFile(jump)
        jump.shouldSyncRawJump = false
        dao.insert(jumpMapper.reverseMap(jump))
    }

    suspend fun getImprovedTrackBytes(jump: Jump): ByteArray? = tracksStorage.readImprovedTrackBytes(jump)

    /**
     * The same insert call stores both a freshly created jump and an updated existing one.
     */
    private suspend fun updateOrCreateJumpFromProto(jumpProto: JumpProto) {
        var jump = getJumpById(jumpProto.jumpID)

        if (jump == null) {
            jump = createNewJumpFromProto(jumpProto)
        } else {
            updateJumpFromProto(jump, jumpProto)
        }
        dao.insert(jumpMapper.reverseMap(jump))
    }

    /**
     * The old improved track file is deleted before the new data is saved, so the jump refers only
     * to the fresh file. The jump type and raw track file name are left as they were.
     */
    private suspend fun updateJumpFromProto(existing: Jump, updated: JumpProto) {
        tracksStorage.deleteImprovedTrackFile(existing)
        val improvedTrackFileName = tracksStorage.saveImprovedTrackData(updated.improvedTrack, updated.date)

        existing.number = updated.jumpNumber
        existing.title = updated.title
        existing.improvedTrackFileName = improvedTrackFileName
        existing.dropzoneId = updated.dropzoneID
        existing.aircraftName = updated.aircraft
        existing.canopyName = updated.canopy
        existing.wingsuitName = updated.wingsuit
        existing.comment = updated.comment
        existing.signature = protoJumpSignatureMapper.map(updated.signature)
        existing.exitAltitude = updated.exitAltitude
        existing.freeFallTime = updated.freeFallTime
        // The proto date is in seconds, while Date takes milliseconds; for example, 90 becomes
        // 90000.
        existing.date = Date((updated.date * 1000).toLong())
        existing.isSynced = true
        existing.isDeleted = updated.isDeleted
        existing.distanceFromTarget = updated.distanceFromTarget
        existing.iconsIds = updated.iconIDsList
    }

    /**
     * Jumps that arrive from sync start out synced and with no raw track, so they are never queued
     * for raw upload.
     */
    private suspend fun createNewJumpFromProto(jumpProto: JumpProto): Jump {
        val improvedTrackFileName = tracksStorage.saveImprovedTrackData(jumpProto.improvedTrack, jumpProto.date)
        return Jump(
            id = jumpProto.jumpID,
            jumpType = protoJumpTypeMapper.map(jumpProto.jumpType),
            number = jumpProto.jumpNumber,
            title = jumpProto.title,
            rawTrackFileName = null,
            improvedTrackFileName = improvedTrackFileName,
            dropzoneId = jumpProto.dropzoneID,
            aircraftName = jumpProto.aircraft,
            canopyName = jumpProto.canopy,
            wingsuitName = jumpProto.wingsuit,
            comment = jumpProto.comment,
            signature = protoJumpSignatureMapper.map(jumpProto.signature),
            exitAltitude = jumpProto.exitAltitude,
            freeFallTime = jumpProto.freeFallTime,
            date = Date((1000 * jumpProto.date).toLong()),
            isSynced = true,
            isDeleted = jumpProto.isDeleted,
            shouldSyncRawJump = false,
            distanceFromTarget = jumpProto.distanceFromTarget,
            iconsIds = jumpProto.iconIDsList
        )
    }

    /**
     * Returns silently when no local jump has this id.
     */
    private suspend fun deleteJump(jumpId: String) {
        val jump = getJumpById(jumpId) ?: return
        tracksStorage.deleteTrackFiles(jump)
        dao.deleteById(jumpId)
    }
}
