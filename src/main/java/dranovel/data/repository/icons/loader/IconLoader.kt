/*
 * Loads icon bitmaps from an HTTP URL or a local file and hands the data to a BitmapDecoder that
 * is chosen once, by API level, when the loader is built. Both entry points pass any thrown
 * exception to debug.warning and return null, so callers get either a Bitmap or null.
 */
package dranovel.data.repository.icons.loader

import android.app.Application
import android.graphics.Bitmap
import android.os.Build

import java.io.File
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

import okhttp3.internal.closeQuietly

import dranovel.core.debug.Debug
import dranovel.data.repository.icons.loader.downloader.BitmapDecoder
import dranovel.data.repository.icons.loader.downloader.BitmapDecoderImpl21
import dranovel.data.repository.icons.loader.downloader.BitmapDecoderImpl28

class IconLoader(
    private val application: Application,
    private val debug: Debug
) {
    /**
     * ImageDecoder exists only from API 28 (Android 9), so older devices use the
     * BitmapFactory-based decoder.
     */
    private val decoder: BitmapDecoder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        BitmapDecoderImpl28(debug)
    } else {
        BitmapDecoderImpl21(debug)
    }

    suspend fun loadFromUrl(src: String): Bitmap? {
        // Declared outside the try so that finally can close the stream whether decoding succeeds
        // or throws; it stays null if connecting fails.
        var inputStream: InputStream? = null
        return try {
            val url = URL(src)
            val connection = url.openConnection() as HttpURLConnection
            connection.doInput = true
            connection.connect()
            inputStream = connection.inputStream
            decoder.decodeStream(inputStream)
        } catch (ex: Exception) {
            debug.warning(ex)
            null
        } finally {
            inputStream?.closeQuietly()
        }
    }

    suspend fun loadFromFile(file: File): Bitmap? {
        return try {
            decoder.decodeFile(file)
        } catch (ex: Exception) {
            debug.warning(ex)
            null
        }
    }
}
