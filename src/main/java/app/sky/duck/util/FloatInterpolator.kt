/*
 * Linearly maps a fraction onto start..end; e.g. 10 to 20 at 0.5 gives 15.
 */
package app.sky.duck.util

class FloatInterpolator(private val startValue: Float, private val endValue: Float) {
    private val distance: Float = endValue - startValue

    fun interpolate(fraction: Float): Float {
        return startValue + (distance * fraction)
    }
}
