/*
 * Combines exit and opening altitudes with freefall and canopy section stats.
 */
package dranovel.data.data.proto.stats

data class ImprovedTrackStats(
    val exitAltitude: Double,
    val openAltitude: Double,
    val freeFall: ImprovedTrackJumpSectionStats,
    val canopy: ImprovedTrackJumpSectionStats
)
