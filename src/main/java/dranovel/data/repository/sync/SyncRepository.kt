/*
 * Sends jumps to the server as a protobuf and sends raw track bytes as a separate upload, both on
 * the IO dispatcher. Each request is signed by a crc over the body, URL, user id and token. The
 * sync passes the stored last update timestamp and returns the parsed reply with the server's new
 * timestamp, but it never stores that timestamp; the caller saves it through
 * setLastUpdateTimestamp. Exceptions, HTTP failures and any ResponseStatus header other than
 * success all end as null or false.
 */
package dranovel.data.repository.sync

import android.app.Application
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import dranovel.api.DranovelApi
import dranovel.api.crc.Crc
import dranovel.core.debug.Debug
import dranovel.data.data.jump.Jump
import dranovel.data.data.jump.sync.SyncJumpsResult
import dranovel.data.data.user.User
import dranovel.data.mapper.proto.OneWayProtoJumpMapper
import dranovel.data.repository.base.BaseRepository
import dranovel.proto.Jump.JumpsProto

private const val MEDIA_TYPE = "application/octet-stream"

class SyncRepository(private val application: Application,
                     private val api: DranovelApi,
                     private val mapper: OneWayProtoJumpMapper,
                     crc: Crc,
                     debug: Debug) : BaseRepository(crc, debug) {

    /**
     * Shared preferences are opened only on first use, so building the repository does not touch
     * storage.
     */
    private val preferences by lazy {
        JumpsPreferences(application)
    }

    fun setLastUpdateTimestamp(timestamp: Long) {
        preferences.setLastUpdateTimestamp(timestamp)
    }

    suspend fun syncJumps(user: User, jumps: List<Jump>): SyncJumpsResult? = withContext(Dispatchers.IO) {

        val contentType = MEDIA_TYPE.toMediaType()
        val bodyBytes = convertToProto(jumps).toByteArray()
        val body = bodyBytes.toRequestBody(contentType)
        val lastModificationTimestamp = preferences.getLastUpdateTimestamp()
        val url = DranovelApi.SYNC_JUMPS_URI
        // The crc covers the same bytes that are sent as the body, so the signature matches what
        // the server receives.
        val crcValue = crc.generateFromParts(
                bodyBytes,
                url,
                user.id,
                user.token)

        // Any exception from the call or from await is logged and becomes a null response, so a
        // failed call falls through to the null result.
        val response = try {
            api.syncJumpsProtoAsync(
                    lastModificationTimestamp,
                    user.id,
                    user.token,
                    crcValue,
                    body).await()
        } catch (e: Exception) {
            debug.warning(e)
            null
        }
        return@withContext if (response != null && response.isSuccessful && response.headers()["ResponseStatus"] == "success") {
            val lastModificationTimestampString = response.headers()["LastUpdateTimestamp"]
            // A missing LastUpdateTimestamp header yields 0 as the new timestamp.
            val newLastModificationTimestamp = lastModificationTimestampString?.toLong() ?: 0L
            val byteArray = response.body()?.bytes()
            if (byteArray != null) {
                // A body that fails to parse still produces a result, with a null proto but the
                // header timestamp kept.
                val proto = try {
                    JumpsProto.parseFrom(byteArray)
                } catch (e: Exception) {
                    debug.warning(e)
                    null
                }
                SyncJumpsResult(proto, newLastModificationTimestamp)
            } else {
                null
            }
        } else {
            null
        }
    }

    suspend fun uploadRawTrack(user: User, rawTrackBytes: ByteArray, jumpId: String): Boolean = withContext(Dispatchers.IO) {

        val contentType = MEDIA_TYPE.toMediaType()
        val body = rawTrackBytes.toRequestBody(contentType)
        val url = DranovelApi.RAW_TRACK_URI
        val crcValue = crc.generateFromParts(
                rawTrackBytes,
                url,
                user.id,
                user.token
        )

        val response = try {
            api.rawTrackAsync(
                    user.id,
                    user.token,
                    jumpId,
                    crcValue,
                    body).await()
        } catch (e: Exception) {
            debug.warning(e)
            null
        }
        // True only for an HTTP success whose ResponseStatus header is exactly success.
        return@withContext response != null && response.isSuccessful && response.headers()["ResponseStatus"] == "success"
    }

    internal suspend fun convertToProto(jumps: List<Jump>): JumpsProto {
        // Jumps keep their list order, and an empty list builds an empty JumpsProto.
        val builder = JumpsProto.newBuilder()
        jumps.forEach {
            val protoJump = mapper.map(it)
            builder.addJumps(protoJump)
        }
        return builder.build()
    }

    override fun onLowMemory() {}
}
