/*
 * Builds improved-track stats from jump stats: both altitudes are copied as is, while the
 * free-fall and canopy sections each go through the injected section mapper.
 */
package dranovel.data.mapper.proto.stats

import app.sky.jumpy.gps.stats.JumpStats
import dranovel.data.base.OneWayMapper
import dranovel.data.data.proto.stats.ImprovedTrackStats

class ImprovedTrackStatsMapper(
    private val jumpSectionStatsMapper: ImproveTrackJumpSectionStatsMapper
) : OneWayMapper<JumpStats, ImprovedTrackStats> {

    override fun map(input: JumpStats): ImprovedTrackStats =
        ImprovedTrackStats(
            exitAltitude = input.exitAltitude,
            openAltitude = input.openAltitude,
            freeFall = jumpSectionStatsMapper.map(input.freeFall),
            canopy = jumpSectionStatsMapper.map(input.canopy)
        )

}
