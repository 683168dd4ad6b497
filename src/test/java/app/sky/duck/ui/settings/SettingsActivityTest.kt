/*
 * Checks the units settings. SettingsActivity lists a Units header and three unit preferences.
 * Choosing feet for altitude stores "ft" under unit_elevation and changes how JumpActivity shows a
 * jump's exit altitude, but not its landing distance. A second test sets unit_speed to ftmin and
 * checks that speed unit's formatting and its conversion back to m/s.
 */
package app.sky.duck.ui.settings

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import app.sky.duck.R
import app.sky.duck.test.AppTestRunner
import app.sky.duck.test.TestDb
import app.sky.duck.test.shownTexts
import app.sky.duck.test.waitUntil
import app.sky.duck.ui.jump.JumpActivity
import app.sky.duck.units.UnitsManager
import dranovel.core.resources.ResourceManager
import dranovel.data.data.jump.Jump
import dranovel.data.data.jump.JumpType
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(AppTestRunner::class)
@Config(qualifiers = "w360dp-h2000dp")
class SettingsActivityTest {
  private val app = RuntimeEnvironment.getApplication()

  /** The info rows (title to value) that JumpActivity shows for the jump. */
  private fun jumpInfoRows(jumpId: String): Map<String, String> {
    val jump = Robolectric.buildActivity(JumpActivity::class.java, JumpActivity.createIntent(app, jumpId)).setup().get()
    val list = jump.findViewById<RecyclerView>(R.id.jump_details_list)
    // Waits for the first info row, then keeps only attached children that have a title view.
    // associate keeps the last value if two rows share a title.
    waitUntil("jump info") { list.findViewById<TextView>(R.id.info_row_title) != null }
    return (0 until list.childCount).map { list.getChildAt(it) }
      .filter { it.findViewById<TextView>(R.id.info_row_title) != null }
      .associate {
        it.findViewById<TextView>(R.id.info_row_title).text.toString() to
          it.findViewById<TextView>(R.id.info_row_value).text.toString()
      }
  }

  @Test
  fun feetChosenForAltitudeShowTheExitAltitudeInFeetAndLeaveDistanceInMetres() {
    runBlocking {
      TestDb(app).jumps.insertJump(
        Jump(
          id = "units-1", jumpType = JumpType.Manual, number = 3, title = null, rawTrackFileName = null,
          improvedTrackFileName = null, dropzoneId = null, aircraftName = null, canopyName = null,
          wingsuitName = null, comment = null, signature = null, exitAltitude = 4000.0, freeFallTime = 50.0,
          date = Date(), isSynced = false, isDeleted = false, shouldSyncRawJump = false,
          distanceFromTarget = 12.0, iconsIds = emptyList()
        )
      )
    }
    // 4000 m and 12 m are the exitAltitude and distanceFromTarget of the jump inserted above.
    val before = jumpInfoRows("units-1")
    assertEquals("4,000 m", before["Exit altitude"])
    assertEquals("12 m", before["Landing distance"])

    val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
    val prefs = settings.findViewById<RecyclerView>(androidx.preference.R.id.recycler_view)
    // The four children are the Units header and the Speed, Distance and Altitude preferences, so
    // index 3 below is Altitude.
    waitUntil("preferences") { prefs.childCount == 4 }
    assertEquals(listOf("Units", "Speed", "m/s", "Distance", "m", "Altitude", "m"), prefs.shownTexts())

    prefs.getChildAt(3).performClick()
    // Idling the main looper lets the click open the choice dialog before the test reads it.
    shadowOf(Looper.getMainLooper()).idle()
    val choices = ShadowDialog.getLatestDialog() as AlertDialog
    assertEquals(listOf("m", "ft"), choices.listView.shownTexts())
    // Position 1 in the dialog's list of m and ft is "ft".
    choices.listView.performItemClick(null, 1, 1)
    shadowOf(Looper.getMainLooper()).idle()
    assertEquals("ft", PreferenceManager.getDefaultSharedPreferences(app).getString("unit_elevation", null))
    // Only the Altitude summary changes; Speed and Distance keep their units.
    assertEquals(listOf("Units", "Speed", "m/s", "Distance", "m", "Altitude", "ft"), prefs.shownTexts())

    val after = jumpInfoRows("units-1")
    // After reopening the jump, the exit altitude shows in feet, while the landing distance stays
    // in metres under the unchanged Distance preference.
    assertEquals("13,124 ft", after["Exit altitude"])
    assertEquals("12 m", after["Landing distance"])
  }

  /** Speeds are kept in m/s; one is 196.85 ft/min, shown and read back. */
  @Test
  fun feetPerMinuteShowAndReadBackSpeeds() {
    val prefs = PreferenceManager.getDefaultSharedPreferences(app)
    // commit writes before it returns, so the UnitsManager built on the next line reads ftmin.
    prefs.edit().putString("unit_speed", "ftmin").commit()
    val speed = UnitsManager(ResourceManager(app), prefs).speedUnit
    // 10 m/s × 196.85 = 1968.5 ft/min, and toBaseValue must map 1968.5 back to 10 m/s.
    assertEquals("1968.5 ft/min", speed.formattedValue(10.0, addUnit = true))
    assertEquals(10.0, speed.toBaseValue(1968.5), 1e-9)
  }
}
