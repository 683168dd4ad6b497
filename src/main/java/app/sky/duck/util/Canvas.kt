/*
 * Draws text whose vertical centre, not its baseline, lands on y.
 */
package app.sky.duck.util

import android.graphics.Canvas
import android.graphics.Paint

fun Canvas.drawTextAtExactPosition(text: String, x: Float, y: Float, paint: Paint) {
    val actualY = y - (paint.ascent() + paint.descent()) / 2
    drawText(text, x, actualY, paint)
}
