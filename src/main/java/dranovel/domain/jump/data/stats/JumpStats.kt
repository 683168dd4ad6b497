/*
 * Holds six jump measurements, each split into freefall and canopy values, plus one flag per
 * phase.
 */
package dranovel.domain.jump.data.stats

data class JumpStats(
    val time: JumpStatsRow,
    val maxVSpeed: JumpStatsRow,
    val maxHSpeed: JumpStatsRow,
    val hDistance: JumpStatsRow,
    val hPathLength: JumpStatsRow,
    val maxG: JumpStatsRow,
    val isBadCanopy: Boolean,
    val isBadFreefall: Boolean
)
