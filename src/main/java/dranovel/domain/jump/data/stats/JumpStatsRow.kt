/*
 * Pairs one statistic's freefall value with its canopy value.
 */
package dranovel.domain.jump.data.stats

data class JumpStatsRow(
    val freefall: Double,
    val canopy: Double
)
