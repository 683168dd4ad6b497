/*
 * Builds the rows of the jump statistics table, each pairing a localized label with a freefall
 * string and a canopy string. createAll fixes six rows in this order: time, horizontal speed, max
 * vertical speed, horizontal distance, path length and max G. Speed and distance rows share
 * createUnitRow, which formats through a unit taken from UnitsManager. The G row goes through
 * GravityFormatter instead. Both paths replace a zero from a segment flagged bad with a dash.
 */
package app.sky.duck.ui.jump.presenter

import app.sky.duck.R
import app.sky.duck.presentation.widgets.jump.stats.row.StatsRowWidget
import app.sky.duck.units.UnitsManager
import app.sky.duck.units.unit.Unit
import app.sky.duck.util.GravityFormatter
import dranovel.core.resources.ResourceManager
import dranovel.domain.jump.data.stats.JumpStats
import dranovel.domain.jump.data.stats.JumpStatsRow

/**
 * Shown in place of a value that is zero in a segment flagged bad.
 */
private const val BAD_ROW_VALUE = "-"

class StatsRowFactory(
        private val resourceManager: ResourceManager,
        private val unitsManager: UnitsManager,
        private val gravityFormatter: GravityFormatter
) {

    /**
     * The time row ignores the bad-segment flags, so it always shows formatted durations, even for
     * a segment flagged bad.
     */
    fun createAll(jumpStats: JumpStats): Collection<StatsRowWidget> =
            listOf(
                    createStatsRow(R.string.general_time,
                            unitsManager.timeUnit.formatDuration(jumpStats.time.freefall),
                            unitsManager.timeUnit.formatDuration(jumpStats.time.canopy)),
                    createSpeedRow(R.string.general_horizontal_speed, jumpStats.maxHSpeed,
                            jumpStats.isBadFreefall, jumpStats.isBadCanopy),
                    createSpeedRow(R.string.general_max_vertical_speed, jumpStats.maxVSpeed,
                            jumpStats.isBadFreefall, jumpStats.isBadCanopy),
                    createDistanceRow(R.string.general_horizontal_distance, jumpStats.hDistance,
                            jumpStats.isBadFreefall, jumpStats.isBadCanopy),
                    createDistanceRow(R.string.general_horizontal_path_length, jumpStats.hPathLength,
                            jumpStats.isBadFreefall, jumpStats.isBadCanopy),
                    createGravityRow(R.string.general_max_g, jumpStats.maxG,
                            jumpStats.isBadFreefall, jumpStats.isBadCanopy)
            )

    fun createUnitRow(res: Int, row: JumpStatsRow, isBadFreeFall: Boolean, isBadCanopy: Boolean, unit: Unit): StatsRowWidget {
        // a zero value from a segment with bad GPS is shown as missing
        val freefall = row.freefall.takeIf { it != 0.0 || !isBadFreeFall }
        // Example: a freefall value of 0.0 with isBadFreeFall true becomes null and then "-". A
        // value of 0.0 with the flag false is kept and formatted. A nonzero value such as 12.5 is
        // kept regardless of the flag.
        val canopy = row.canopy.takeIf { it != 0.0 || !isBadCanopy }
        // The second argument true corresponds to addUnit, so the formatted text includes the unit
        // suffix.
        val freefallStr = freefall?.let { unit.formattedValue(it, true) } ?: BAD_ROW_VALUE
        val canopyStr = canopy?.let { unit.formattedValue(it, true) } ?: BAD_ROW_VALUE
        return createStatsRow(res, freefallStr, canopyStr)
    }

    fun createSpeedRow(res: Int, row: JumpStatsRow, isBadFreeFall: Boolean, isBadCanopy: Boolean): StatsRowWidget =
            createUnitRow(res, row, isBadFreeFall, isBadCanopy, unitsManager.speedUnit)

    fun createDistanceRow(res: Int, row: JumpStatsRow, isBadFreeFall: Boolean, isBadCanopy: Boolean): StatsRowWidget =
            createUnitRow(res, row, isBadFreeFall, isBadCanopy, unitsManager.distanceUnit)

    /**
     * This applies the same zero rule as createUnitRow, but the kept values are formatted by
     * GravityFormatter.format rather than by a unit from UnitsManager.
     */
    fun createGravityRow(res: Int, row: JumpStatsRow, isBadFreeFall: Boolean, isBadCanopy: Boolean): StatsRowWidget {
        // a zero value from a segment with bad GPS is shown as missing
        val freefall = row.freefall.takeIf { it != 0.0 || !isBadFreeFall }
        val canopy = row.canopy.takeIf { it != 0.0 || !isBadCanopy }
        val freefallStr = freefall?.let(gravityFormatter::format) ?: BAD_ROW_VALUE
        val canopyStr = canopy?.let(gravityFormatter::format) ?: BAD_ROW_VALUE
        return createStatsRow(res, freefallStr, canopyStr)
    }

    /**
     * The label is resolved from the resource id when each row is created.
     */
    private fun createStatsRow(res: Int, freefall: String, canopy: String): StatsRowWidget =
            StatsRowWidget(resourceManager.getString(res), freefall, canopy)
}
