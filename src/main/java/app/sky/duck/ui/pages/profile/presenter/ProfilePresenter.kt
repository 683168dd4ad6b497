/*
 * Turns a domain ProfileState into the ProfileViewState that drives the profile screen.
 * presentState builds the widgets in a fixed order: icon counters first, then the dropzone,
 * aircraft, canopy and wingsuit sections, leaving out any section whose map is empty. It then
 * fills in the name and avatar with fallbacks, asks LastJumpFormatter for the last jump text and
 * builds three summary entries. Strings come from ResourceManager and durations from UnitsManager,
 * and the class keeps no state of its own between calls.
 */
package app.sky.duck.ui.pages.profile.presenter

import app.sky.duck.R
import app.sky.duck.presentation.widgets.base.Widget
import app.sky.duck.presentation.widgets.icon.single.IconWidget
import app.sky.duck.presentation.widgets.jump.icons.JumpIconsWidget
import app.sky.duck.presentation.widgets.jump.info.JumpInfoRowWidget
import app.sky.duck.presentation.widgets.text.stats.SecondaryTitle
import app.sky.duck.ui.pages.profile.presenter.last.jump.LastJumpFormatter
import app.sky.duck.units.UnitsManager
import dranovel.core.resources.ResourceManager
import dranovel.data.data.config.dict.Icon
import dranovel.domain.profile.JumpsSummaryState
import dranovel.domain.profile.ProfileState
import java.util.ArrayList
import java.util.Calendar

/**
 * Presenter:
 * 1. Partially convert domain model to view data (formatting)
 * 2. Combine all data to view state
 */
class ProfilePresenter(
    private val resourceManager: ResourceManager,
    private val lastJumpFormatter: LastJumpFormatter,
    private val unitsManager: UnitsManager
) {

    fun presentState(state: ProfileState): ProfileViewState {
        // Create widgets
        val widgets = ArrayList<Widget>()
        // Each helper returns an empty list for an empty map, so missing data adds neither a title
        // nor rows.
        widgets.addAll(createIconsWidgets(state.icons))
        widgets.addAll(createStatsWidgets(R.string.profile_dropzones, state.dropzones))
        widgets.addAll(createStatsWidgets(R.string.profile_aircrafts, state.aircrafts))
        widgets.addAll(createStatsWidgets(R.string.profile_canopies, state.canopies))
        widgets.addAll(createStatsWidgets(R.string.profile_wingsuits, state.wingsuits))

        // Format user name or replace by the funny name
        val username = state.userState.userName ?: resourceManager.getString(R.string.general_wuffo)

        // A null avatar URL falls back to the Wuffo marker, matching the name fallback above.
        val avatar = state.userState.avatarUrl?.let { AvatarState.Url(it) } ?: AvatarState.Wuffo
        val lastJump = lastJumpFormatter.format(state.userState.lastJumpDate)

        val summary = presentSummary(state.summary)

        return ProfileViewState(
            avatarState = avatar,
            userName = username,
            lastJump = lastJump,
            widgets = widgets,
            summary = summary
        )
    }

    private fun presentSummary(summaryState: JumpsSummaryState): List<JumpsSummary> {
        // The year comes from the default calendar at call time and only fills in the label; the
        // count itself is taken from the domain state.
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)

        // Format summary
        val totalJumpsLabel = resourceManager.getString(R.string.profile_jumps)
        val lastYearLabel = resourceManager.getString(R.string.profile_jumps_last_year, currentYear)
        val freeFallLabel = resourceManager.getString(R.string.general_free_fall_time)
        // The text depends on whichever time unit UnitsManager holds when this runs.
        val freeFallTime = unitsManager.timeUnit.formatDuration(summaryState.totalFreeFallTime)

        // Ids 0, 1 and 2 are fixed per entry, so each tile keeps the same identity across calls.
        return listOf(
            // Total jumps
            JumpsSummary(id = 0, value = summaryState.totalJumps.toString(), description = totalJumpsLabel),

            // Jumps last year
            JumpsSummary(id = 1, value = summaryState.jumpsLastYear.toString(), description = lastYearLabel),

            // Free fall time
            JumpsSummary(id = 2, value = freeFallTime, description = freeFallLabel)
        )
    }

    private fun createIconsWidgets(icons: Map<Icon, Int>): Collection<Widget> {
        if (icons.isEmpty()) return emptyList()

        val widgets = ArrayList<Widget>()

        // Title
        val title = resourceManager
            .getString(R.string.profile_jumps)
            .toUpperCase()

        widgets.add(SecondaryTitle(title))

        // Create data for icons related stats
        val stats = icons
            .toList()
            .sortedByDescending { it.second }
            .toMap()
            .map {
                // Pairs are sorted by count, highest first, and toMap keeps that order, so {A=3,
                // B=7} yields B then A; equal counts keep their map order because the sort is
                // stable.
                IconWidget.Counter(
                    icon = it.key,
                    count = it.value.toString()
                )
            }

        // All counters go into a single JumpIconsWidget placed under the title.
        widgets.add(JumpIconsWidget(stats))
        return widgets
    }

    private fun createStatsWidgets(titleRes: Int, items: Map<String, Int>): List<Widget> {
        if (items.isEmpty()) return emptyList()
        val widgets = ArrayList<Widget>()

        // Title
        val title = resourceManager
            .getString(titleRes)
            .toUpperCase()

        widgets.add(SecondaryTitle(title))

        // Create info rows
        val infoWidgets = items
            .toList()
            .sortedByDescending { it.second }
            .toMap()
            .map {
                // Rows follow the same descending order, and each map key is used as given for the
                // row title.
                JumpInfoRowWidget(
                    title = it.key,
                    value = it.value.toString()
                )
            }

        widgets.addAll(infoWidgets)
        return widgets
    }

}
