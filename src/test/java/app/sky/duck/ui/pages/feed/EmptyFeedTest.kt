/*
 * Starts the feed page with no saved jumps, lets the jumps sync finish, then follows the
 * example-jump button into JumpActivity. The feed's count must read "0". The example must show its
 * title, time, 3D and feedback rows, but no edit or delete row.
 */
package app.sky.duck.ui.pages.feed

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.sky.duck.R
import app.sky.duck.test.AppTestRunner
import app.sky.duck.test.launchPage
import app.sky.duck.test.awaitSyncWork
import app.sky.duck.test.shownTexts
import app.sky.duck.test.useValidatedNetwork
import app.sky.duck.test.waitUntil
import app.sky.duck.ui.jump.JumpActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class EmptyFeedTest {
  @Test
  fun emptyFeedOpensTheExampleJumpWithItsStats() {
    // A validated network lets the enqueued sync run, so awaitSyncWork can see it end and the
    // loader give way to the empty feed.
    useValidatedNetwork()
    val launcher = launchPage(R.id.feed)
    // With no jumps the feed shows a loader until the jumps sync ends (here it fails: no server).
    awaitSyncWork()
    waitUntil("empty feed") { launcher.findViewById<View>(R.id.example_jump_button) != null }
    assertEquals("0", launcher.findViewById<TextView>(R.id.feed_jumps_count).text.toString())

    launcher.findViewById<View>(R.id.example_jump_button).performClick()
    waitUntil("open example") { shadowOf(launcher).peekNextStartedActivity() != null }
    val intent = shadowOf(launcher).nextStartedActivity
    assertEquals(JumpActivity::class.java.name, intent.component!!.className)

    val jump = Robolectric.buildActivity(JumpActivity::class.java, intent).setup().get()
    val list = jump.findViewById<RecyclerView>(R.id.jump_details_list)
    // The example carries stats, so its details count as loaded once the "Statistics" row shows.
    waitUntil("example details") { list.shownTexts().contains("Statistics") }
    val texts = list.shownTexts()
    assertTrue(texts.containsAll(listOf("Example jump", "Time", "Show in 3D", "Send feedback")))
    // The example is no saved jump: nothing to edit or delete.
    assertFalse(texts.contains("Edit jump"))
    assertFalse(texts.contains("Delete jump"))
  }
}
