/*
 * Drives the jump screen under Robolectric against jumps saved through the AppModules helper.
 * openJump builds the activity from JumpActivity.createIntent and returns it with the texts its
 * details list shows once loaded. tap clicks a row and hands back the intent the click started.
 * loadedUrl then runs that intent's web screen and reads the URL its WebView loaded.
 */
package app.sky.duck.ui.jump

import android.accounts.Account
import android.accounts.AccountManager
import android.app.Activity
import android.content.Intent
import android.webkit.WebView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.sky.duck.R
import app.sky.duck.account.AccountConstants
import app.sky.duck.test.AppModules
import app.sky.duck.test.AppTestRunner
import app.sky.duck.test.shownTexts
import app.sky.duck.test.viewWithText
import app.sky.duck.test.waitUntil
import app.sky.duck.ui.edit.jump.EditJumpActivity
import app.sky.duck.ui.feedback.FeedbackActivity
import app.sky.duck.ui.show3d.Show3DActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class JumpActivityTest {
  private val context = RuntimeEnvironment.getApplication()

  /**
   * Rows appear only after the jump loads, so this waits for the "Delete jump" row. The returned
   * texts are a snapshot taken at that moment, so later changes to the list are not in them.
   */
  private fun openJump(id: String): Pair<JumpActivity, List<String>> {
    val activity = Robolectric.buildActivity(JumpActivity::class.java, JumpActivity.createIntent(context, id)).setup().get()
    val list = activity.findViewById<RecyclerView>(R.id.jump_details_list)
    waitUntil("jump details") { list.shownTexts().contains("Delete jump") }
    return activity to list.shownTexts()
  }

  /**
   * nextStartedActivity removes the intent it returns from the shadow's queue, so each tap reads
   * only the activity that its own click started.
   */
  private fun JumpActivity.tap(text: String): Intent {
    findViewById<RecyclerView>(R.id.jump_details_list).viewWithText(text).performClick()
    waitUntil(text) { shadowOf(this).peekNextStartedActivity() != null }
    return shadowOf(this).nextStartedActivity
  }

  /**
   * First checks that the intent names type. It then builds that activity from the intent and
   * polls until the WebView with id webView reports a loaded URL.
   */
  private fun <T : Activity> loadedUrl(type: Class<T>, intent: Intent, webView: Int): String {
    assertEquals(type.name, intent.component!!.className)
    val activity = Robolectric.buildActivity(type, intent).setup().get()
    waitUntil("url") { shadowOf(activity.findViewById<WebView>(webView)).lastLoadedUrl != null }
    return shadowOf(activity.findViewById<WebView>(webView)).lastLoadedUrl
  }

  @Test
  fun recordedJumpShowsItsStatsAndOpensEdit3DAndFeedback() {
    // The account's user id is the one that the feedback URL asserted at the end must carry.
    AccountManager.get(context).addAccountExplicitly(
      Account("user-42", context.getString(R.string.account_type)), AccountConstants.DEFAULT_PASSWORD,
      bundleOf(AccountConstants.USER_ID to "user-42", AccountConstants.TOKEN to "token-42")
    )
    val app = AppModules()
    app.addDropzone("dz-lake", "Lakeside")
    // A track is recorded before the save, and the jump is saved with manual = false, so it has
    // statistics from that track.
    app.recordTrack()
    val jump = app.saveNewJump("Sunset load", "dz-lake", manual = false)

    val (activity, texts) = openJump(jump.id)
    assertTrue(texts.containsAll(listOf("Sunset load", "Lakeside", "Statistics", "Time", "Show in 3D", "Send feedback")))
    // The GPS is good here, so neither the weak-signal warning nor a "-" value may appear.
    assertFalse(texts.any { it.startsWith("Weak GPS") } || texts.contains("-"))
    // Exit altitude and free fall come from the stats the native library computed for the track.
    assertEquals(listOf("Exit altitude", "4,000 m", "Freefall time", "50 s"), texts.subList(5, 9))

    // The editor intent is only checked by its class; it is never started.
    assertEquals(EditJumpActivity::class.java.name, activity.tap("Edit jump").component!!.className)
    assertEquals(
      "https://jumpviewer.example/3d/index.html?id=${jump.id}&speed=ms&elevation=meters",
      loadedUrl(Show3DActivity::class.java, activity.tap("Show in 3D"), R.id.show_3d_web_view)
    )
    // Last: its scene transition hides this screen's views, as it would on a phone.
    assertEquals(
      "https://app.example/feedback/user-42/${jump.id}",
      loadedUrl(FeedbackActivity::class.java, activity.tap("Send feedback"), R.id.feedback_web_view)
    )
  }

  @Test
  fun badFreeFallGpsShowsItsWarningAndHidesFreeFallDistances() {
    val app = AppModules()
    app.addDropzone("dz-field", "Field")
    app.recordTrack(badFreefallGps = true)
    val jump = app.saveNewJump("Cloudy", "dz-field", manual = false)

    val texts = openJump(jump.id).second
    assertTrue(texts.contains("Weak GPS signal in freefall: freefall statistics may be inaccurate."))
    // The title row is followed by two values. With bad freefall GPS the first must be "-" and the
    // second must not be.
    val speedRow = texts.indexOf("Max horizontal speed")
    assertEquals("-", texts[speedRow + 1])
    assertTrue(texts[speedRow + 2] != "-")
  }
}
