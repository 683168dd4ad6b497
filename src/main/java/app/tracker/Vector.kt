package app.tracker

/**
 * One three-axis sensor sample, kept in the Float precision SensorEvent.values delivers.
 */
data class Vector(
    val x: Float,
    val y: Float,
    val z: Float
)
