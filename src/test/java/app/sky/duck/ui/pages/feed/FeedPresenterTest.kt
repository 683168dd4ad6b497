/*
 * Checks FeedPresenter.createFeedState on its own, with no views: it turns a JumpListState into
 * the widget list the feed renders. The presenter is built from the app's ResourceManager, a
 * DateTimeFormatter and a UnitsManager over the default preferences. Expected dates and times come
 * from the same DateTimeFormatter, so the assertions do not depend on its format.
 */
package app.sky.duck.ui.pages.feed

import androidx.preference.PreferenceManager
import app.sky.duck.presentation.widgets.feed.empty.EmptyFeedWidget
import app.sky.duck.presentation.widgets.feed.jump.JumpWidget
import app.sky.duck.presentation.widgets.loading.FullscreenLoadingWidget
import app.sky.duck.presentation.widgets.text.subtitle.SubtitleWidget
import app.sky.duck.presentation.widgets.text.title.TitleWidget
import app.sky.duck.test.AppTestRunner
import app.sky.duck.units.UnitsManager
import app.sky.duck.util.DateTimeFormatter
import dranovel.core.resources.ResourceManager
import dranovel.data.data.jump.JumpType
import dranovel.domain.feed.FeedJump
import dranovel.domain.feed.JumpListState
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(AppTestRunner::class)
class FeedPresenterTest {
  private val app = RuntimeEnvironment.getApplication()
  private val resources = ResourceManager(app)
  private val dates = DateTimeFormatter(resources)
  private val presenter =
    FeedPresenter(dates, UnitsManager(resources, PreferenceManager.getDefaultSharedPreferences(app)), resources)
  private val day = Date(1_700_000_000_000)

  /**
   * Each jump gets id "id-N" and title "JN" from its number, and every jump has the same date;
   * jump(3, "Hill") gives id "id-3" and title "J3".
   */
  private fun jump(number: Int, dropzone: String?, type: JumpType = JumpType.Manual) =
    FeedJump("id-$number", number, "J$number", dropzone, 10.0, emptyList(), type, day)

  @Test
  fun anEmptyFeedShowsTheLoaderWhileSyncingAndTheEmptyWidgetAfter() = runBlocking {
    val syncing = presenter.createFeedState(JumpListState(emptyList(), isSync = true))
    assertEquals(listOf(FullscreenLoadingWidget), syncing.widgets)
    assertFalse(syncing.showSync)
    assertEquals(listOf(EmptyFeedWidget), presenter.createFeedState(JumpListState(emptyList(), false)).widgets)
  }

  @Test
  fun everyDropzoneChangeStartsAHeaderAndRecordedJumpsShowTheirTime() = runBlocking {
    // The input runs jumps 1, 2, 3 with dropzones Hill, none, Hill, and the expected widgets come
    // in the opposite order. A date title starts again at each dropzone change, even on the same
    // day. Only a non-null dropzone adds a subtitle, and only the Recorded jump 3 gets a time;
    // manual jumps get "".
    val jumps = listOf(jump(1, "Hill"), jump(2, null), jump(3, "Hill", JumpType.Recorded))
    val date = dates.formatDate(day)
    assertEquals(
      listOf(
        TitleWidget(date), SubtitleWidget("Hill"), JumpWidget("id-3", "3 • J3", dates.formatTime(day), emptyList()),
        TitleWidget(date), JumpWidget("id-2", "2 • J2", "", emptyList()),
        TitleWidget(date), SubtitleWidget("Hill"), JumpWidget("id-1", "1 • J1", "", emptyList())
      ),
      presenter.createFeedState(JumpListState(jumps, isSync = false)).widgets
    )
  }
}
