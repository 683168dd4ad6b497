package app.sky.duck.ui.pages.feed

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.sky.duck.R
import app.sky.duck.launcher.LauncherActivity
import app.sky.duck.test.AppTestRunner
import app.sky.duck.test.waitUntil
import app.sky.duck.test.shownTexts
import app.sky.duck.ui.jump.JumpActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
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
    val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
    launcher.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.feed
    try { waitUntil("empty feed") { launcher.findViewById<View>(R.id.example_jump_button) != null } } catch (e: IllegalStateException) {
      val rv = launcher.findViewById<RecyclerView>(R.id.jump_list)
      println("DEBUG texts=" + launcher.window.decorView.shownTexts() + " rv=" + rv + " count=" + rv?.adapter?.itemCount + " children=" + rv?.childCount + " h=" + rv?.height)
      println("DEBUG frags=" + launcher.supportFragmentManager.fragments.map { f -> f.javaClass.simpleName + f.childFragmentManager.fragments.map { it.javaClass.simpleName } })
      val wm = androidx.work.WorkManager.getInstance(launcher)
      println("DEBUG work=" + wm.getWorkInfos(androidx.work.WorkQuery.Builder.fromStates(androidx.work.WorkInfo.State.values().toList()).build()).get())
      val cm = launcher.getSystemService(android.net.ConnectivityManager::class.java)
      println("DEBUG net=" + cm.activeNetworkInfo + " caps=" + cm.getNetworkCapabilities(cm.activeNetwork))
      throw e
    }
    assertEquals("0", launcher.findViewById<TextView>(R.id.feed_jumps_count).text.toString())

    launcher.findViewById<View>(R.id.example_jump_button).performClick()
    waitUntil("open action") { shadowOf(launcher).peekNextStartedActivity() != null }
    val intent = shadowOf(launcher).nextStartedActivity
    assertEquals(JumpActivity::class.java.name, intent.component!!.className)

    val jump = Robolectric.buildActivity(JumpActivity::class.java, intent).setup().get()
    val list = jump.findViewById<RecyclerView>(R.id.jump_details_list)
    waitUntil("example stats") { list.shownTexts().contains("Statistics") }
    println("EXAMPLE: " + list.shownTexts())
    val texts = list.shownTexts()
    assertTrue(texts.contains("Example jump"))
    assertTrue(texts.contains("Time"))
  }
}
