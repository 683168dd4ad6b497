/*
 * Wraps altitude, motion and GPS measurements into TrackRawEvent messages and appends each one as
 * a length-prefixed record to a single file in the app's files directory. Each put returns at
 * once, because the write is launched in GlobalScope on the given dispatcher. readEventsFromFile
 * reads the records back in file order, clear deletes the file, and isCacheFileExists reports
 * whether it is present. I/O failures are passed to debug.warning rather than thrown.
 */
package dranovel.data.repository.recording.jump.cache

import android.app.Application
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import dranovel.core.debug.Debug
import dranovel.proto.TrackRaw.TrackRawEvent
import dranovel.proto.TrackRaw.TrackRawEventAltitude
import dranovel.proto.TrackRaw.TrackRawEventGPS
import dranovel.proto.TrackRaw.TrackRawEventMotion

private const val DIR_NAME = "jump_cache"
private const val FILE_NAME = "cached_jump"

class JumpCache(
        private val application: Application,
        private val dispatcher: CoroutineDispatcher,
        private val debug: Debug
) {

    /**
     * The type tag is set to match the populated field, so a reader can switch on type to find
     * which of altitudeEvent, motionEvent or gpsEvent holds the data.
     */
    fun putAltitudeEvent(event: TrackRawEventAltitude) {
        val eventBuilder = TrackRawEvent.newBuilder()
        eventBuilder.type = TrackRawEvent.EventType.MEASUREMENT_ALTITUDE
        eventBuilder.altitudeEvent = event
        val builtEvent = eventBuilder.build()

        appendToFile(builtEvent)
    }

    fun putMotionEvent(event: TrackRawEventMotion) {
        val eventBuilder = TrackRawEvent.newBuilder()
        eventBuilder.type = TrackRawEvent.EventType.MEASUREMENT_MOTION
        eventBuilder.motionEvent = event
        val builtEvent = eventBuilder.build()

        appendToFile(builtEvent)
    }

    fun putGPSEvent(event: TrackRawEventGPS) {
        val eventBuilder = TrackRawEvent.newBuilder()
        eventBuilder.type = TrackRawEvent.EventType.MEASUREMENT_GPS
        eventBuilder.gpsEvent = event
        val builtEvent = eventBuilder.build()

        appendToFile(builtEvent)
    }

    // The cache file holds a sequence of records: an int size followed by that many bytes of a serialized event.
    suspend fun readEventsFromFile(): List<TrackRawEvent> = withContext(dispatcher) {
        val root = File(application.filesDir, DIR_NAME)
        if (!root.exists()) root.mkdirs()

        val file = File(root, FILE_NAME)
        if (file.exists()) {
            var inputStream: DataInputStream? = null
            val result = mutableListOf<TrackRawEvent>()

            try {
                inputStream = DataInputStream(FileInputStream(file))
                // If the last record is cut short, readInt or readFully throws EOFException, which
                // is caught below, so the events parsed before it are still returned.
                while (inputStream.available() > 0) {
                    // For example, a 12-byte event is stored as a 4-byte int holding 12 followed
                    // by its 12 bytes, 16 bytes in all.
                    val size = inputStream.readInt()
                    val buffer = ByteArray(size)
                    inputStream.readFully(buffer)

                    val event = TrackRawEvent.parseFrom(buffer)

                    result.add(event)
                }
            } catch (e: Exception) {
                debug.warning(e)
            } finally {
                inputStream?.close()
            }

            result
        } else {
            emptyList()
        }
    }

    /**
     * The Job is discarded, so callers cannot wait for the write or see whether it failed.
     */
    private fun appendToFile(event: TrackRawEvent) = GlobalScope.launch(dispatcher) {
        writeEventToFile(event)
    }

    internal suspend fun writeEventToFile(event: TrackRawEvent) {
        val byteArray = event.toByteArray()
        val size = byteArray.size
        var stream: DataOutputStream? = null
        try {
            // The file is reopened in append mode for every event and closed in finally, so no
            // handle is held between writes.
            stream = createOutputStream()

            // The length must come before the bytes, because the reader uses it to size its
            // buffer.
            stream.writeInt(size)
            stream.write(byteArray)
        } catch (e: Exception) {
            debug.warning(e)
        } finally {
            closeStream(stream)
        }
    }

    private fun closeStream(stream: DataOutputStream?) {
        try {
            stream?.close()
        } catch (e: Exception) {
            debug.warning(e)
        }
    }

    internal suspend fun createOutputStream(): DataOutputStream {
        val file = getFile()

        try {
            // FileOutputStream in append mode also creates a missing file, so a failure here is
            // only logged.
            if (!file.exists()) file.createNewFile()
        } catch (e: Exception) {
            debug.warning(e)
        }

        return DataOutputStream(FileOutputStream(file, true))
    }

    internal suspend fun getFile(): File {
        val root = File(application.filesDir, DIR_NAME)
        if (!root.exists()) root.mkdirs()

        return File(root, FILE_NAME)
    }

    suspend fun clear() = withContext(dispatcher) {
        val file = getFile()
        // The result of delete is ignored. The next put starts a new file.
        if (file.exists()) file.delete()
    }

    suspend fun isCacheFileExists(): Boolean = withContext(dispatcher) {
        val file = getFile()
        file.exists()
    }
}
