/*
 * Decodes bitmaps with ImageDecoder on API 28 and later. A stream is first read fully into memory
 * and wrapped in a ByteBuffer, so that ImageDecoder can take it as a buffer source, while a file
 * goes straight to ImageDecoder. Failures are passed to debug.warning and yield null.
 */
package dranovel.data.repository.icons.loader.downloader

import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.os.Build

import androidx.annotation.RequiresApi

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.InputStream
import java.nio.ByteBuffer

import dranovel.core.debug.Debug

@Suppress("DEPRECATION")
@RequiresApi(Build.VERSION_CODES.P)
class BitmapDecoderImpl28(private val debug: Debug) : BitmapDecoder {

    override suspend fun decodeStream(inputStream: InputStream): Bitmap? {
        var result: Bitmap? = null
        val byteBuffer = inputStream.getBytes()
        // A null buffer means reading the stream failed, so decoding is skipped and null is
        // returned.
        if (byteBuffer != null) {
            try {
                val source: ImageDecoder.Source = ImageDecoder.createSource(byteBuffer)
                result = ImageDecoder.decodeBitmap(source)
            } catch (ex: Exception) {
                debug.warning(ex)
            }
        }
        return result
    }

    override suspend fun decodeFile(file: File): Bitmap? {
        return try {
            val source: ImageDecoder.Source = ImageDecoder.createSource(file)
            ImageDecoder.decodeBitmap(source)
        } catch (ex: Exception) {
            debug.warning(ex)
            null
        }
    }

    private suspend fun InputStream.getBytes(): ByteBuffer? {
        val bos = ByteArrayOutputStream()
        try {
            // Reads in 1024-byte chunks until read returns -1; for example, a 2500-byte stream
            // takes reads of 1024, 1024 and 452 bytes.
            val b = ByteArray(1024)
            var count = read(b)
            while (count != -1) {
                bos.write(b, 0, count)
                count = read(b)
            }
            return ByteBuffer.wrap(bos.toByteArray())
        } catch (ex: Exception) {
            debug.warning(ex)
        }
        return null
    }
}
