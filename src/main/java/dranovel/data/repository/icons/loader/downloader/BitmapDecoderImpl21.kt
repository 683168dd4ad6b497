/*
 * Decodes bitmaps with BitmapFactory below API 28; any exception goes to debug.warning and the
 * result is null.
 */
package dranovel.data.repository.icons.loader.downloader

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import java.io.File
import java.io.InputStream

import dranovel.core.debug.Debug

class BitmapDecoderImpl21(private val debug: Debug): BitmapDecoder {

    override suspend fun decodeStream(inputStream: InputStream): Bitmap? {
        var result: Bitmap? = null
        try {
            // BitmapFactory.decodeStream returns null for undecodable data, so null can come back
            // without an exception.
            result = BitmapFactory.decodeStream(inputStream)
        } catch (ex: Exception) {
            debug.warning(ex)
        }
        return result
    }

    override suspend fun decodeFile(file: File): Bitmap? {
        return try {
            BitmapFactory.decodeFile(file.absolutePath)
        } catch (ex: Exception) {
            debug.warning(ex)
            null
        }
    }
}
