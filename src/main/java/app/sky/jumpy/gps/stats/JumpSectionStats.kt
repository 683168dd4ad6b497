/*
 * Holds one jump phase's time, peak speeds, path length, distance and peak G.
 */
package app.sky.jumpy.gps.stats

data class JumpSectionStats(
    val time: Double,
    val maxVerticalSpeed: Double,
    val maxHorizontalSpeed: Double,
    val horizontalPathLength: Double,
    val horizontalDistance: Double,
    val maxG: Double
)
