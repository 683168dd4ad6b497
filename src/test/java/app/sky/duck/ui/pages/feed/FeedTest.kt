package app.sky.duck.ui.pages.feed

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.sky.duck.R
import app.sky.duck.test.AppModules
import app.sky.duck.test.AppTestRunner
import app.sky.duck.test.launchPage
import app.sky.duck.test.shownTexts
import app.sky.duck.test.childShowing
import app.sky.duck.test.waitUntil
import app.sky.duck.ui.edit.jump.EditJumpActivity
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
class FeedTest {
  @Test
  fun savedJumpsAreListedWithCountAndFreefallWhileTheySyncAndOpenOrAddOne() {
    val app = AppModules()
    app.addDropzone("dz-hill", "Hill Field")
    app.saveNewJump("Hop and pop", "dz-hill", freefallTime = 30.0)
    app.saveNewJump("Tracking dive", "dz-hill", freefallTime = 75.0)

    // The network is not validated, so the jumps sync the launcher enqueues stays pending.
    val launcher = launchPage(R.id.feed)
    val list = launcher.findViewById<RecyclerView>(R.id.jump_list)
    waitUntil("saved jumps") { list.shownTexts().contains("1 • Hop and pop") }
    val texts = list.shownTexts()
    // One header (same day, same dropzone) over the newest jump first.
    assertEquals(listOf("Hill Field", "2 • Tracking dive", "", "1 • Hop and pop", ""), texts.drop(1))
    assertEquals("2", launcher.findViewById<TextView>(R.id.feed_jumps_count).text.toString())
    assertEquals("Freefall: 1 min 45 s", launcher.findViewById<TextView>(R.id.feed_freefall_time).text.toString())
    assertEquals(View.VISIBLE, launcher.findViewById<View>(R.id.feed_sync).visibility)
    // Only the last jump of the list has the bottom offset under it.
    assertEquals(
      listOf(0, launcher.resources.getDimensionPixelSize(R.dimen.offset_l)),
      listOf("2 • Tracking dive", "1 • Hop and pop").map { list.layoutManager!!.getBottomDecorationHeight(list.childShowing(it)) }
    )

    list.childShowing("1 • Hop and pop").performClick()
    waitUntil("open jump") { shadowOf(launcher).peekNextStartedActivity() != null }
    val intent = shadowOf(launcher).nextStartedActivity
    assertEquals(JumpActivity::class.java.name, intent.component!!.className)

    // A manual jump has no track: no stats and no 3D view, but it can be edited and deleted.
    val jump = Robolectric.buildActivity(JumpActivity::class.java, intent).setup().get()
    val details = jump.findViewById<RecyclerView>(R.id.jump_details_list)
    waitUntil("jump details") { details.shownTexts().contains("Edit jump") }
    val shown = details.shownTexts()
    assertTrue(shown.containsAll(listOf("Hop and pop", "Hill Field", "30 s", "Delete jump")))
    assertFalse(shown.contains("Statistics"))
    assertFalse(shown.contains("Show in 3D"))

    // The "+" item opens the editor for a new manual jump.
    launcher.findViewById<Toolbar>(R.id.feed_tool_bar).menu.performIdentifierAction(R.id.add_jump, 0)
    assertEquals(EditJumpActivity::class.java.name, shadowOf(launcher).nextStartedActivity.component!!.className)
  }
}
