/*
 * Converts one section's stats into the improved-track type by copying six values unchanged.
 */
package dranovel.data.mapper.proto.stats

import app.sky.jumpy.gps.stats.JumpSectionStats
import dranovel.data.base.OneWayMapper
import dranovel.data.data.proto.stats.ImprovedTrackJumpSectionStats

class ImproveTrackJumpSectionStatsMapper : OneWayMapper<JumpSectionStats, ImprovedTrackJumpSectionStats> {

    /**
     * Arguments are positional, so their order must follow the target constructor's parameters; a
     * swapped pair of same-typed parameters would still compile.
     */
    override fun map(input: JumpSectionStats): ImprovedTrackJumpSectionStats =
        ImprovedTrackJumpSectionStats(
            input.time,
            input.maxVerticalSpeed,
            input.maxHorizontalSpeed,
            input.horizontalPathLength,
            input.horizontalDistance,
            input.maxG
        )

}
