/*
 * Keeps jump track protobuf messages as files in a "tracks" folder under the app's private files
 * directory. The save methods name each file from the whole-number part of a date, write the
 * message, and return the file's absolute path. The read and delete methods take their paths from
 * a Jump's improvedTrackFileName and rawTrackFileName. File work runs on Dispatchers.IO, and
 * errors are logged through debug, then become null or are dropped.
 */
package dranovel.data.storage

import android.app.Application
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import dranovel.core.debug.Debug
import dranovel.data.data.jump.Jump
import dranovel.proto.TrackImproved.TrackImprovedProto
import dranovel.proto.TrackRaw.TrackRawProto

/**
 * Folder under filesDir that holds every improved and raw track file.
 */
private const val BASE_DIR_NAME = "tracks"

class TracksStorage(
    private val application: Application,
    private val debug: Debug
) {

    private val filesDir: File
        get() = application.filesDir

    private val baseDir: File
        get() = File(filesDir, BASE_DIR_NAME)

    /**
     * Makes the folder and an empty file if they are missing, so the path exists before writing. A
     * file that already exists is kept, and FileOutputStream then truncates it.
     */
    private suspend fun trackFile(fileName: String): File {
        if (!baseDir.exists()) {
            baseDir.mkdirs()
        }
        return File(baseDir, fileName).apply {
            if (!exists()) {
                createNewFile()
            }
        }
    }

    suspend fun saveImprovedTrackData(
        improvedTrack: TrackImprovedProto?,
        date: Double
    ): String? = withContext(Dispatchers.IO) {
        // A null track returns null without touching the disk.
        if (improvedTrack == null) {
            debug.warning("Trying to save improved track with no date or data")
            return@withContext null
        }

        // The whole-number part of date names the file, so 1234.9 and 1234.2 both write
        // "1234.jumpy" and the later save replaces the earlier one.
        // A failed write gives null, as no track does.
        trackFile("${date.toLong()}.jumpy").let { file ->
            try {
                BufferedOutputStream(FileOutputStream(file)).use { improvedTrack.writeTo(it) }
                file.absolutePath
            } catch (e: Exception) {
                debug.warning(e)
                null
            }
        }
    }

    /**
     * Uses the same whole-second naming as improved tracks, with a ".jumpyraw" suffix. For a date
     * of 1234.5, the raw and improved files are "1234.jumpyraw" and "1234.jumpy" in the same
     * folder.
     */
    suspend fun saveRawTrackData(track: TrackRawProto, date: Double): String? {
        return withContext(Dispatchers.IO) {
            trackFile("${date.toLong()}.jumpyraw").let { file ->
                try {
                    BufferedOutputStream(FileOutputStream(file)).use { track.writeTo(it) }
                    file.absolutePath
                } catch (e: Exception) {
                    debug.warning(e)
                    null
                }
            }
        }
    }

    suspend fun readImprovedTrack(jump: Jump): TrackImprovedProto? {
        return withContext(Dispatchers.IO) {
            jump.improvedTrackFileName?.let { filePath ->
                File(filePath).takeIf { it.exists() }?.let { file ->
                    try {
                        // Returning from inside use closes the stream first. A parse failure is
                        // logged and falls through to the null below.
                        FileInputStream(file).use { return@withContext TrackImprovedProto.parseFrom(it) }
                    } catch (e: Exception) {
                        debug.warning(e)
                    }
                }
            }
            // Reached when there is no path, the file is missing, or parsing failed.
            null
        }
    }

    /**
     * Gives the stored bytes unparsed. The result is null for no path, a missing file or a read
     * error.
     */
    suspend fun readImprovedTrackBytes(jump: Jump): ByteArray? {
        return withContext(Dispatchers.IO) {
            jump.improvedTrackFileName?.let { filePath ->
                File(filePath).takeIf { it.exists() }?.let { file -> readFileBytes(file) }
            }
        }
    }

    /**
     * Runs in the caller's context. Both callers already switch to Dispatchers.IO.
     */
    private suspend fun readFileBytes(file: File): ByteArray? {
        return try {
            file.inputStream().use { it.readBytes() }
        } catch (e: Exception) {
            debug.warning(e)
            null
        }
    }

    suspend fun readRawTrackBytes(jump: Jump): ByteArray? {
        return withContext(Dispatchers.IO) {
            jump.rawTrackFileName?.let { filePath ->
                File(filePath).takeIf { it.exists() }?.let { file -> readFileBytes(file) }
            }
        }
    }

    /**
     * Deletes the improved file and then the raw one. Each delete catches its own errors, so a
     * failure on the first still lets the second run.
     */
    suspend fun deleteTrackFiles(jump: Jump) {
        deleteImprovedTrackFile(jump)
        deleteRawTrackFile(jump)
    }

    private suspend fun deleteFile(fileName: String) {
        withContext(Dispatchers.IO) {
            try {
                // A missing file is skipped.
                File(fileName).takeIf { it.exists() }?.run { delete() }
            } catch (e: Exception) {
                debug.warning(e)
            }
        }
    }

    suspend fun deleteImprovedTrackFile(jump: Jump) {
        jump.improvedTrackFileName?.let { deleteFile(it) }
    }

    suspend fun deleteRawTrackFile(jump: Jump) {
        jump.rawTrackFileName?.let { deleteFile(it) }
    }
}
