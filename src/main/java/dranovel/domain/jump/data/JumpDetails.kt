/*
 * Pairs a jump's info with its stats, which may be null.
 */
package dranovel.domain.jump.data

import dranovel.domain.jump.data.stats.JumpStats

data class JumpDetails(
    val jumpInfo: JumpInfo,
    val jumpStats: JumpStats?
)
