/*
 * Turns an image stream or file into a Bitmap, where null means no image.
 */
package dranovel.data.repository.icons.loader.downloader

import android.graphics.Bitmap

import java.io.File
import java.io.InputStream

interface BitmapDecoder {
    suspend fun decodeStream(inputStream: InputStream): Bitmap?
    suspend fun decodeFile(file: File): Bitmap?
}
