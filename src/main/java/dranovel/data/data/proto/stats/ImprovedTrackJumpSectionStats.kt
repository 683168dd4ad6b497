/*
 * Holds summary figures for one jump section: time, speeds, path, distance, peak G.
 */
package dranovel.data.data.proto.stats

data class ImprovedTrackJumpSectionStats(
    val time: Double,
    val maxVerticalSpeed: Double,
    val maxHorizontalSpeed: Double,
    val horizontalPathLength: Double,
    val horizontalDistance: Double,
    val maxG: Double
)
