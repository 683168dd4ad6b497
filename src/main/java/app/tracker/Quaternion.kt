package app.tracker

/**
 * A rotation-vector sample as the quaternion (x, y, z, w), in the order SensorEvent.values gives.
 */
data class Quaternion(
    val x: Float,
    val y: Float,
    val z: Float,
    val w: Float
)
