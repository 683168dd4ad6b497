/*
 * Drives the launcher's bottom navigation under Robolectric and checks which page MainFragment
 * hosts after each tap. Every test gets a launcher that is already set up. shownPage reads the
 * fragment in R.id.container of MainFragment's child fragment manager. tap clicks a navigation
 * item, then idles the main looper so the page switch is finished before anything is checked. The
 * second test opens the More page, waits for its rows, and checks which activity the first row
 * starts.
 */
package app.sky.duck.ui

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.sky.duck.R
import app.sky.duck.launcher.LauncherActivity
import app.sky.duck.test.AppTestRunner
import app.sky.duck.test.shownTexts
import app.sky.duck.test.waitUntil
import app.sky.duck.ui.pages.feed.FeedFragment
import app.sky.duck.ui.pages.leaderboard.LeaderboardFragment
import app.sky.duck.ui.pages.other.OtherFragment
import app.sky.duck.ui.pages.profile.ProfileFragment
import app.sky.duck.ui.pages.recording.RecordingFragment
import app.sky.duck.ui.settings.SettingsActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class MainFragmentTest {
  /**
   * JUnit makes a new instance for each test method, so each test starts from a freshly set-up
   * launcher on its default page.
   */
  private val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
  private val nav = launcher.findViewById<BottomNavigationView>(R.id.bottom_navigation)

  /**
   * The cast fails the test if MainFragment is not the fragment in android.R.id.content.
   */
  private fun shownPage(): Fragment? =
    (launcher.supportFragmentManager.findFragmentById(android.R.id.content) as MainFragment)
      .childFragmentManager.findFragmentById(R.id.container)

  private fun tap(item: Int) {
    nav.findViewById<View>(item).performClick()
    // Idling runs the work queued on the main looper, so the fragment swap is committed before the
    // caller asserts.
    shadowOf(Looper.getMainLooper()).idle()
  }

  @Test
  fun opensOnRecordingAndEachBottomItemShowsItsPage() {
    // shownTexts returns the labels in layout order, so this also checks the order of the items.
    assertEquals(listOf("Feed", "Leaderboard", "Record", "Profile", "More"), nav.shownTexts())
    assertEquals(R.id.recording, nav.selectedItemId)
    assertTrue(shownPage() is RecordingFragment)

    // Recording comes last, so the loop also checks going back to the start page after visiting
    // the others.
    val pages = listOf(
      R.id.feed to FeedFragment::class.java, R.id.leaderboard to LeaderboardFragment::class.java,
      R.id.profile to ProfileFragment::class.java, R.id.more to OtherFragment::class.java,
      R.id.recording to RecordingFragment::class.java
    )
    for ((item, page) in pages) {
      tap(item)
      assertEquals(item, nav.selectedItemId)
      assertEquals(page, shownPage()!!.javaClass)
      // Both isResumed and a shown view are required, so the page must be the live one and not
      // just attached; the message names the failing page.
      assertTrue(page.simpleName, shownPage()!!.isResumed && shownPage()!!.requireView().isShown)
    }
  }

  @Test
  fun morePageListsSettingsFeedbackAndVersionAndOpensSettings() {
    tap(R.id.more)
    val items = launcher.findViewById<RecyclerView>(R.id.other_widget_list)
    // The rows are bound after the page opens, so the texts are read only once all three exist.
    waitUntil("more items") { items.childCount == 3 }
    assertEquals(listOf("Settings", "Feedback", "Version 1.0 (4)"), items.shownTexts())

    items.getChildAt(0).performClick()
    // Under Robolectric a started activity is only recorded; peek leaves it queued for the next
    // line to take.
    waitUntil("settings started") { shadowOf(launcher).peekNextStartedActivity() != null }
    assertEquals(SettingsActivity::class.java.name, shadowOf(launcher).nextStartedActivity.component!!.className)
  }
}
