/*
 * Saves two jumps through the app's own interactor, then deletes the second from its details
 * screen after confirming in a dialog. The delete is soft: the record stays, marked isDeleted and
 * not synced. The feed then shows only the kept jump and counts one. Jumps are numbered in save
 * order, so Keeper is 1 and Doomed is 2.
 */
package app.sky.duck.ui.jump

import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.sky.duck.R
import app.sky.duck.test.AppModules
import app.sky.duck.test.AppTestRunner
import app.sky.duck.test.launchPage
import app.sky.duck.test.shownTexts
import app.sky.duck.test.viewWithText
import app.sky.duck.test.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(AppTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class DeleteJumpTest {
  @Test
  fun confirmedDeleteMarksTheJumpForSyncAndTakesItOffTheFeed() {
    // AppModules builds the core, data and domain modules over the app's own database, so the
    // activities below see these jumps.
    val app = AppModules()
    app.addDropzone("dz-hill", "Hill Field")
    // Keeper is saved before Doomed, so the feed numbers them 1 and 2, as the last checks expect.
    app.saveNewJump("Keeper", "dz-hill", freefallTime = 40.0)
    val doomed = app.saveNewJump("Doomed", "dz-hill", freefallTime = 20.0)

    val jump = Robolectric.buildActivity(JumpActivity::class.java,
      JumpActivity.createIntent(RuntimeEnvironment.getApplication(), doomed.id)).setup().get()
    val details = jump.findViewById<RecyclerView>(R.id.jump_details_list)
    waitUntil("jump details") { details.shownTexts().contains("Delete jump") }
    details.viewWithText("Delete jump").performClick()
    // Delete asks for confirmation in an AlertDialog; its positive button carries out the delete.
    waitUntil("dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
    (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    waitUntil("close") { jump.isFinishing }

    // The record is still stored after the delete; !! fails the test if it was removed outright.
    val stored = runBlocking { app.data.jumpRepository.getJumpById(doomed.id) }!!
    assertTrue(stored.isDeleted)
    // isSynced is false, so the delete goes up with the next sync.
    assertFalse(stored.isSynced)

    val launcher = launchPage(R.id.feed)
    val list = launcher.findViewById<RecyclerView>(R.id.jump_list)
    // Waiting for Keeper's row shows the feed has loaded, so a missing Doomed row is not just an
    // unbound one.
    waitUntil("feed") { list.shownTexts().contains("1 • Keeper") }
    assertFalse(list.shownTexts().contains("2 • Doomed"))
    // The jump count leaves out the deleted jump.
    assertEquals("1", launcher.findViewById<TextView>(R.id.feed_jumps_count).text.toString())
  }
}
