/*
 * Turns a JumpListState into the FeedState the feed screen shows, doing the work on the Default
 * dispatcher. createFeedState builds the two header strings itself and leaves the list to
 * getWidgets. When there are no jumps, getWidgets returns a single loading or empty placeholder.
 * Otherwise it returns jumps ordered by descending number and grouped under date and dropzone
 * headers. The jump count is the highest jump number rather than the list size, and free fall time
 * is the sum over every jump, formatted in the current time unit.
 */
package app.sky.duck.ui.pages.feed

import app.sky.duck.R
import app.sky.duck.presentation.widgets.base.Widget
import app.sky.duck.presentation.widgets.feed.empty.EmptyFeedWidget
import app.sky.duck.presentation.widgets.feed.jump.JumpWidget
import app.sky.duck.presentation.widgets.icon.single.IconWidget
import app.sky.duck.presentation.widgets.loading.FullscreenLoadingWidget
import app.sky.duck.presentation.widgets.text.subtitle.SubtitleWidget
import app.sky.duck.presentation.widgets.text.title.TitleWidget
import app.sky.duck.units.UnitsManager
import app.sky.duck.util.DateTimeFormatter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import dranovel.core.resources.ResourceManager
import dranovel.data.data.jump.JumpType
import dranovel.domain.feed.FeedJump
import dranovel.domain.feed.JumpListState

class FeedPresenter(
    private val dateTimeFormatter: DateTimeFormatter,
    private val unitsManager: UnitsManager,
    private val resourceManager: ResourceManager,
) {

    /**
     * showSync needs both the sync flag and at least one jump, because syncing with an empty list
     * already shows the fullscreen loading widget instead.
     */
    suspend fun createFeedState(jumpListState: JumpListState): FeedState = withContext(Dispatchers.Default) {
        FeedState(
            jumpsCount = getJumpsCount(jumpListState),
            freefallTime = getTotalFreeFallTime(jumpListState),
            widgets = getWidgets(jumpListState),
            showSync = jumpListState.isSync && jumpListState.jumps.isNotEmpty()
        )
    }

    suspend fun getWidgets(jumpListState: JumpListState): List<Widget>  {
        return if (jumpListState.jumps.isEmpty()) {
            if (jumpListState.isSync) listOf(FullscreenLoadingWidget) else listOf(EmptyFeedWidget)
        } else {
            getJumpListWidgets(jumpListState.jumps)
        }
    }

    suspend fun getJumpListWidgets(jumps: List<FeedJump>): List<Widget> {
        val resultWidgets = mutableListOf<Widget>()
        var currentDate: String? = null
        var currentDropzoneName: String? = null
        // Grouping compares each jump only with the one before it, so a date and dropzone pair
        // that comes back after another group gets a second header; for example, numbers 3, 2, 1
        // with dates A, B, A give headers A, B, A.
        jumps.sortedByDescending { it.number }.forEach { jump ->
            val formattedDate = dateTimeFormatter.formatDate(jump.date!!)
            val dropzoneName = jump.dropzoneName
            // Manual jumps get an empty time line, while other types show the formatted time of
            // their date.
            val jumpSubtitle = if (jump.jumpType == JumpType.Manual) "" else dateTimeFormatter.formatTime(jump.date!!)
            // A new header group starts whenever the date or the dropzone changes
            if (formattedDate != currentDate || dropzoneName != currentDropzoneName) {
                currentDate = formattedDate
                currentDropzoneName = dropzoneName
                resultWidgets.add(TitleWidget(formattedDate))
                // A jump with no dropzone still starts a new group when the previous one had a
                // dropzone, but it gets only the date title.
                if (dropzoneName != null) {
                    resultWidgets.add(SubtitleWidget(dropzoneName))
                }
            }
            resultWidgets.add(JumpWidget(
                id = jump.id,
                title = "${jump.number} • ${jump.title ?: ""}",
                time = jumpSubtitle,
                icons = jump.icons.map { IconWidget.Simple(it) })
            )
        }
        return resultWidgets
    }

    private fun getTotalFreeFallTime(jumpListState: JumpListState): String {
        // Each jump's freefallTime is converted to Double before summing, and the total goes to
        // formatDuration as seconds.
        val seconds = jumpListState.jumps.sumOf { it.freefallTime.toDouble() }
        val total = unitsManager.timeUnit.formatDuration(seconds)
        return resourceManager.getString(R.string.feed_free_fall_time_format, total)
    }

    private fun getJumpsCount(jumpListState: JumpListState): String {
        // Jumps numbered 5, 7 and 6 give "7"; the empty check is needed because maxOf throws on an
        // empty list.
        return if (jumpListState.jumps.isEmpty()) "0" else jumpListState.jumps.maxOf { it.number }.toString()
    }
}
