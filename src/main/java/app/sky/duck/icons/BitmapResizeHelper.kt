/*
 * Scales a bitmap to fit inside a new w by h ARGB_8888 bitmap, keeping its aspect ratio and
 * centring it, so that any uncovered border stays transparent. The work runs on the Default
 * dispatcher, off the main thread.
 */
package app.sky.duck.icons

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BitmapResizeHelper(

) {
    suspend fun resize(bitmap: Bitmap, w: Int, h: Int): Bitmap {
        return withContext(Dispatchers.Default) {
            val result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)

            val canvas = Canvas(result)
            val src = Rect(0, 0, bitmap.width, bitmap.height)

            // The smaller ratio makes the image fit both ways: 200x100 into 50x50 gives min(0.25,
            // 0.5) = 0.25, so the image is drawn at 50x25.
            val scale = min(w.toFloat() / bitmap.width, h.toFloat() / bitmap.height)

            val width = (bitmap.width * scale).toInt()
            val height = (bitmap.height * scale).toInt()

            // centre the scaled image inside the target bounds
            val top = (h - height) / 2
            val left = (w - width) / 2
            // Continuing the example, top is 12, so dst is (0, 12, 50, 38).
            val dst = Rect(left, top, w - left, h - top)

            bitmap.prepareToDraw()

            canvas.drawBitmap(bitmap.copy(Bitmap.Config.ARGB_8888, false), src, dst, null)

            result
        }
    }
}
