/*
 * Turns a JumpDetails into the JumpState for the jump screen: the jump number as text, the
 * formatted date and an ordered list of widgets. createWidgets adds widgets in a fixed sequence: a
 * jump-info title, the icons, one row per filled-in info field, a statistics section when stats
 * exist, and finally action buttons chosen by jump type. Labels come from ResourceManager.
 * Measured values are formatted in UnitsManager's current units. The statistics rows themselves
 * come from StatsRowFactory.
 */
package app.sky.duck.ui.jump.presenter

import app.sky.duck.R
import app.sky.duck.presentation.action.UIAction
import app.sky.duck.presentation.widgets.base.Widget
import app.sky.duck.presentation.widgets.buttons.secondary.SecondaryButtonWidget
import app.sky.duck.presentation.widgets.buttons.text.TextButtonWidget
import app.sky.duck.presentation.widgets.icon.single.IconWidget
import app.sky.duck.presentation.widgets.jump.icons.JumpIconsWidget
import app.sky.duck.presentation.widgets.jump.info.JumpInfoRowWidget
import app.sky.duck.presentation.widgets.jump.stats.title.StatsTitleWidget
import app.sky.duck.presentation.widgets.jump.warning.WarningWidget
import app.sky.duck.presentation.widgets.text.title.TitleWidget
import app.sky.duck.ui.jump.JumpState
import app.sky.duck.units.UnitsManager
import app.sky.duck.util.DateTimeFormatter
import dranovel.core.resources.ResourceManager
import dranovel.data.data.jump.JumpType
import dranovel.domain.jump.data.JumpDetails
import dranovel.domain.jump.data.JumpInfo
import dranovel.domain.jump.data.stats.JumpStats

class JumpDetailsPresenter(
        private val dateTimeFormatter: DateTimeFormatter,
        private val resourceManager: ResourceManager,
        private val unitsManager: UnitsManager,
        private val statsRowFactory: StatsRowFactory
) {

    suspend fun present(jumpData: JumpDetails): JumpState =
            JumpState(jumpNumber = jumpData.jumpInfo.jumpNumber.toString(),
                    jumpDate = dateTimeFormatter.formatDate(jumpData.jumpInfo.jumpDate),
                    widgets = createWidgets(jumpData))

    internal suspend fun createWidgets(jumpData: JumpDetails): MutableList<Widget> {
        val widgets = mutableListOf<Widget>()

        widgets.add(createTitle(R.string.jump_jump_info))
        // Each icon in jumpInfo.icons is mapped to IconWidget.Simple, and all of them go into a
        // single JumpIconsWidget.
        widgets.add(JumpIconsWidget(jumpData.jumpInfo.icons.map(
                IconWidget::Simple)))

        widgets.addAll(createJumpInfoRows(jumpData.jumpInfo))

        // The statistics title, the optional warning and the stats rows are added only when
        // jumpStats is non-null; with null stats the list goes straight from the info rows to the
        // buttons.
        jumpData.jumpStats?.let { jumpStats ->
            widgets.add(createTitle(R.string.jump_statistics))
            // When a warning exists, it sits between the statistics title and the stats header.
            createWarningIfNeed(jumpStats)?.let(widgets::add)
            widgets.addAll(createJumpStatsRows(jumpStats))
        }

        // Buttons by type: Recorded gets all four (show 3D, send feedback, edit, delete), Unknown
        // gets show 3D and feedback, Manual gets edit and delete, and any other JumpType value
        // gets none.
        jumpData.jumpInfo.jumpType.let { jumpType ->
            // buttons
            if (jumpType == JumpType.Recorded || jumpType == JumpType.Unknown) {
                val button = SecondaryButtonWidget(UIAction.Show3D(jumpData.jumpInfo.jumpId),
                        resourceManager.getString(R.string.jump_show_3d))
                widgets.add(button)
            }
            if (jumpType == JumpType.Recorded || jumpType == JumpType.Unknown) {
                val button = SecondaryButtonWidget(UIAction.SendFeedback(jumpData.jumpInfo.jumpId),
                        resourceManager.getString(R.string.jump_send_feedback))
                widgets.add(button)
            }
            if (jumpType == JumpType.Recorded || jumpType == JumpType.Manual) {
                val button = SecondaryButtonWidget(UIAction.EditJump(jumpData.jumpInfo.jumpId),
                        resourceManager.getString(R.string.jump_details_edit_jump))
                widgets.add(button)
            }
            if (jumpType == JumpType.Recorded || jumpType == JumpType.Manual) {
                // Delete is built as a TextButtonWidget rather than a SecondaryButtonWidget and
                // carries UIAction.DeleteJump with the jump id.
                val button = TextButtonWidget(UIAction.DeleteJump(jumpData.jumpInfo.jumpId),
                        resourceManager.getString(R.string.general_delete_jump))
                widgets.add(button)
            }
        }

        return widgets
    }

    /**
     * At most one warning is produced: both flags set gives the combined message instead of two
     * widgets, a single flag gives its own message, and neither gives null, so nothing is added.
     */
    private fun createWarningIfNeed(jumpStats: JumpStats): WarningWidget? =
            when {
                jumpStats.isBadCanopy && jumpStats.isBadFreefall -> R.string.jump_details_statistics_warning_no_gps_both
                jumpStats.isBadCanopy -> R.string.jump_details_statistics_warning_no_gps_canopy
                jumpStats.isBadFreefall -> R.string.jump_details_statistics_warning_no_gps_freefall
                else -> null
            }?.let { res -> WarningWidget(resourceManager.getString(res)) }

    /**
     * StatsTitleWidget is added as a value rather than constructed, and it heads the rows produced
     * by StatsRowFactory.
     */
    private fun createJumpStatsRows(jumpStats: JumpStats): Collection<Widget> = mutableListOf<Widget>().apply {
        add(StatsTitleWidget)
        addAll(statsRowFactory.createAll(jumpStats))
    }

    /**
     * Rows are added in a fixed order, and each is skipped when its field is null. Text fields are
     * also skipped when empty: a dropzone of "" gives no row. Numeric fields are not filtered, so
     * an exit altitude of 0 still produces a row.
     */
    private fun createJumpInfoRows(jumpInfo: JumpInfo): Collection<Widget> =
            mutableListOf<Widget>().apply {
                jumpInfo.jumpTitle?.takeIf(String::isNotEmpty)?.let { value ->
                    add(createInfoRow(R.string.general_title, value))
                }
                jumpInfo.dropzone?.takeIf(String::isNotEmpty)?.let { value ->
                    add(createInfoRow(R.string.general_dropzone, value))
                }
                // Altitudes and the landing distance pass addUnit = true, so the unit suffix is
                // appended; freefall time goes through timeUnit.formatDuration instead.
                jumpInfo.exitAltitude?.let { value ->
                    add(createInfoRow(R.string.general_exit_altitude,
                            unitsManager.altitudeUnit.formattedValue(value, addUnit = true)))
                }
                jumpInfo.freefallTime?.let { value ->
                    add(createInfoRow(R.string.general_free_fall_time,
                            unitsManager.timeUnit.formatDuration(value)))
                }
                jumpInfo.openAltitude?.let { value ->
                    add(createInfoRow(R.string.general_open_altitude,
                            unitsManager.altitudeUnit.formattedValue(value, addUnit = true)))
                }
                jumpInfo.aircraft?.takeIf(String::isNotEmpty)?.let { value ->
                    add(createInfoRow(R.string.general_aircraft, value))
                }
                jumpInfo.canopy?.takeIf(String::isNotEmpty)?.let { value ->
                    add(createInfoRow(R.string.general_canopy, value))
                }
                jumpInfo.wingsuit?.takeIf(String::isNotEmpty)?.let { value ->
                    add(createInfoRow(R.string.general_wingsuit, value))
                }
                jumpInfo.landingDistance?.let { value ->
                    add(createInfoRow(R.string.general_landing_distance,
                            unitsManager.distanceUnit.formattedValue(value, addUnit = true)))
                }
            }

    private fun createTitle(res: Int): TitleWidget =
            TitleWidget(resourceManager.getString(res))

    private fun createInfoRow(titleRes: Int, value: String): JumpInfoRowWidget =
            JumpInfoRowWidget(resourceManager.getString(titleRes), value)
}
