/*
 * Saves three jumps through AppModules, opens the profile page and reads its summary and dropzone
 * widgets, then switches the bottom navigation to the leaderboard. In the summary each value comes
 * before its label, so it is read at the label's index minus one.
 */
package app.sky.duck.ui.pages.profile

import android.view.View
import android.widget.TextView
import app.sky.duck.R
import app.sky.duck.test.AppModules
import app.sky.duck.test.AppTestRunner
import app.sky.duck.test.launchPage
import app.sky.duck.test.shownTexts
import app.sky.duck.test.waitUntil
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class ProfileTest {
  @Test
  fun profileSummarisesTheJumpsAndTheLeaderboardPageOpens() {
    val app = AppModules()
    app.addDropzone("dz-hill", "Hill Field")
    app.saveNewJump("First", "dz-hill", freefallTime = 30.0)
    app.saveNewJump("Second", "dz-hill", freefallTime = 45.0)
    // A jump may have no dropzone: it counts, under no dropzone.
    runBlocking { app.data.jumpRepository.insertJump(app.saveNewJump("Third", "dz-hill").apply { dropzoneId = null }) }

    // The third jump was saved with a dropzone, cleared on the returned object and stored again
    // with insertJump, so it counts as a jump without a dropzone.
    val launcher = launchPage(R.id.profile)
    waitUntil("profile") { launcher.findViewById<View>(R.id.profile_last_jump_date)?.shownTexts() == listOf("Last jump today") }
    val summary = launcher.findViewById<View>(R.id.profile_jumps_info).shownTexts()
    assertEquals("3", summary[summary.indexOf("Jumps") - 1])
    // 1 min 15 s is 30 s plus 45 s, the freefall times of the first two jumps.
    assertEquals("1 min 15 s", summary[summary.indexOf("Freefall time") - 1])
    // The dropzone widget must list Hill Field together with 2, the two jumps that kept that
    // dropzone.
    assertTrue(launcher.findViewById<View>(R.id.profile_widgets).shownTexts().containsAll(listOf("DROPZONES", "Hill Field", "2")))

    launcher.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.leaderboard
    waitUntil("leaderboard") { launcher.findViewById<View>(R.id.leaderboard_app_bar)?.isShown == true }
    assertTrue(launcher.findViewById<View>(R.id.leaderboard_app_bar).shownTexts().contains("Leaderboard"))
  }
}
