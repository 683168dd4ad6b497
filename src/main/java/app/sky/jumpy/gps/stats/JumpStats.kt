/*
 * Groups exit and opening altitudes with separate free-fall and canopy figures.
 */
package app.sky.jumpy.gps.stats

data class JumpStats(
    val exitAltitude: Double,
    val openAltitude: Double,
    val freeFall: JumpSectionStats,
    val canopy: JumpSectionStats
)
