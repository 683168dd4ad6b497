/*
 * Registers shadow sensors, launches LauncherActivity on its recording page and feeds barometer,
 * motion and GPS readings one second at a time along the jump given by height. The first test runs
 * through start, the foreground RecordingService, stop, the editor, a dropzone pick and save. It
 * then reads the stored jump, its raw track and the recording cache through a second DataModule
 * graph. The other two tests cover starting without a pressure sensor and answering the dialog
 * that a leftover unsaved recording raises. Sensors must be added before Start is tapped, since
 * that is when their absence is reported.
 */
package app.sky.duck.ui.pages.recording

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.sky.duck.R
import app.sky.duck.di.modules.CoreModule
import app.sky.duck.di.modules.DataModule
import app.sky.duck.launcher.LauncherActivity
import app.sky.duck.recording.RecordingService
import app.sky.duck.test.AppTestRunner
import app.sky.duck.test.waitUntil
import app.sky.duck.ui.edit.jump.EditJumpActivity
import app.sky.duck.ui.search.SearchActivity
import app.tracker.Measurement
import dranovel.data.data.config.dict.Dropzone
import dranovel.data.data.jump.JumpType
import dranovel.proto.TrackRaw.TrackRawEvent.EventType
import dranovel.proto.TrackRaw.TrackRawProto
import java.io.File
import kotlin.math.pow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSensor

@RunWith(AppTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class RecordingTest {
  private val app: Application = RuntimeEnvironment.getApplication()
  private val sensorManager = app.getSystemService(SensorManager::class.java)
  /**
   * Maps each sensor type to the shadow sensor registered for it. send looks types up here, and
   * getValue throws for any type never added.
   */
  private val sensors = mutableMapOf<Int, Sensor>()

  /** A second graph over the same in-memory database and files, to read what the app stored. */
  private val data by lazy { DataModule(app, CoreModule(app)) }

  private fun addSensors(vararg types: Int) = types.forEach { type ->
    sensors[type] = ShadowSensor.newInstance(type).also { shadowOf(sensorManager).addSensor(it) }
  }

  /**
   * Returns the controller rather than the activity, so a test can drive the lifecycle later, as
   * the unsaved-jump test does with pause, stop and restart.
   */
  private fun launchRecordingPage(): ActivityController<LauncherActivity> {
    // Location permissions are granted before the activity is built, so they are already held when
    // the page first runs.
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    val controller = Robolectric.buildActivity(LauncherActivity::class.java).setup()
    waitUntil(what = "start button") { controller.get().findViewById<View>(R.id.start_button) != null }
    return controller
  }

  /**
   * Each event carries the given nanos and high accuracy and goes to the listeners registered for
   * that sensor. Values pass as given, for example one pressure value or four rotation-vector
   * components.
   */
  private fun send(type: Int, nanos: Long, vararg values: Float) {
    val event = SensorEventBuilder.newBuilder().setSensor(sensors.getValue(type)).setValues(values)
      .setTimestamp(nanos).setAccuracy(SensorManager.SENSOR_STATUS_ACCURACY_HIGH).build()
    shadowOf(sensorManager).sendSensorEventToListeners(event, sensors.getValue(type))
  }

  /**
   * A made-up jump, in metres above the ground at second [s]: climb to 3000 m by 60 s, exit at
   * 70 s, 40 s of free fall at 50 m/s, canopy at 10 m/s to the ground at 210 s, then standing.
   */
  private fun height(s: Int): Double = when {
    // For example, s = 30 gives 1500 m, s = 90 gives 3000 − 20·50 = 2000 m and s = 150 gives 1000
    // − 40·10 = 600 m. Free fall runs from 70 s to 110 s, which is the 40 s the saved jump must
    // show.
    s <= 60 -> s * 50.0
    s <= 70 -> 3000.0
    s <= 110 -> 3000.0 - (s - 70) * 50.0
    s <= 210 -> 1000.0 - (s - 110) * 10.0
    else -> 0.0
  }

  /**
   * Standard-atmosphere barometric formula in hPa: 0 m gives 1013.25 and 3000 m gives about 701,
   * so the pressure readings follow height(s).
   */
  private fun pressureAt(height: Double) = (1013.25 * (1 - height / 44330.0).pow(5.255)).toFloat()

  /**
   * One barometer reading, one set of motion readings and one GPS fix per second of track, so a
   * few minutes of track take a few seconds. The sensors stamp their events by the event clock
   * from the wall-clock time of their first event, and a fix by its own time, so the fixes are
   * timed from [startMillis], read just before the first reading.
   */
  private fun feedSecond(s: Int, startMillis: Long) {
    // s = 0 is stamped at 1 s and each later second adds exactly 1 s, so no event carries
    // timestamp 0.
    val nanos = (s + 1) * 1_000_000_000L
    send(Sensor.TYPE_PRESSURE, nanos, pressureAt(height(s)))
    send(Sensor.TYPE_LINEAR_ACCELERATION, nanos, 0f, 0f, 0f)
    send(Sensor.TYPE_GRAVITY, nanos, 0f, 0f, 9.8f)
    send(Sensor.TYPE_GYROSCOPE, nanos, 0f, 0f, 0f)
    send(Sensor.TYPE_ROTATION_VECTOR, nanos + 20_000_000L, 0f, 0f, 0f, 1f)
    val fix = Location(LocationManager.GPS_PROVIDER).apply {
      // Fix times step by 1000 ms from startMillis, matching the one-second spacing of the sensor
      // stamps.
      time = startMillis + s * 1000L
      // Latitude grows by 0.0001 per second, so successive fixes differ in position.
      latitude = 50.0 + s * 0.0001
      longitude = 14.0
      altitude = height(s)
      accuracy = 4f
    }
    shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(fix)
    // Idling the main looper runs the callbacks these readings posted before the next second is
    // fed.
    shadowOf(Looper.getMainLooper()).idle()
  }

  /**
   * Looks only at the list's attached children and matches their R.id.title text. It returns null
   * while no such row exists, so callers wait for it.
   */
  private fun RecyclerView.rowWithTitle(title: String): View? = (0 until childCount).map(::getChildAt)
    .firstOrNull { it.findViewById<TextView>(R.id.title)?.text?.toString() == title }

  @Test
  fun startRecordsTheJumpAndSaveStoresItWithTheLibraryStats() {
    addSensors(Sensor.TYPE_LINEAR_ACCELERATION, Sensor.TYPE_GRAVITY, Sensor.TYPE_GYROSCOPE,
      Sensor.TYPE_ROTATION_VECTOR, Sensor.TYPE_PRESSURE)
    val page = launchRecordingPage().get()
    page.findViewById<View>(R.id.start_button).performClick()

    // Robolectric only records started services. The test therefore takes the intent and creates
    // and starts RecordingService itself with startCommand.
    waitUntil(what = "started service") { shadowOf(app).peekNextStartedService() != null }
    val serviceIntent = shadowOf(app).nextStartedService
    assertEquals(RecordingService::class.java.name, serviceIntent.component?.className)
    val service = Robolectric.buildService(RecordingService::class.java, serviceIntent).create().startCommand(0, 1)
    val notification = shadowOf(service.get()).lastForegroundNotification
    assertNotNull(notification)
    assertEquals(app.getString(R.string.recording_recording), shadowOf(notification).contentTitle)
    waitUntil(what = "stop button") { page.findViewById<View>(R.id.stop_button) != null }

    val startMillis = System.currentTimeMillis()
    // Seconds 0 to 65 climb to 3000 m by s = 60 and hold there, so the last reading before the
    // wait is 3000 m.
    for (s in 0..65) feedSecond(s, startMillis)
    // The page and the notification show the altitude at the timer's next tick.
    val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
    waitUntil(what = "altitude shown") {
      page.findViewById<TextView>(R.id.elevataion_value).text.toString() == "3,000" &&
        shadowOf(notifications.allNotifications.single()).contentText.endsWith("altitude 3,000")
    }
    // Seconds 66 to 280 cover the exit, free fall, canopy and 70 s on the ground. Together with
    // the first 66 seconds this feeds 281 seconds, so each event type later counts over 200.
    for (s in 66..280) feedSecond(s, startMillis)

    // Stop must both start the editor for a result and stop the service. Destroying the service
    // must then also take it out of the foreground.
    page.findViewById<View>(R.id.stop_button).performClick()
    waitUntil(what = "editor") { shadowOf(page).peekNextStartedActivityForResult() != null }
    val editIntent = shadowOf(page).nextStartedActivityForResult.intent
    assertEquals(EditJumpActivity::class.java.name, editIntent.component?.className)
    assertEquals(RecordingService::class.java.name, shadowOf(app).nextStoppedService.component?.className)
    service.destroy()
    assertTrue(shadowOf(service.get()).isForegroundStopped)

    runBlocking {
      // The dropzone the search result names must exist in the database for the editor to show
      // "Home DZ".
      data.dropzoneRepository.insertAll(listOf(Dropzone(null, "Home DZ", "dz", 50.0, 14.0, null, null, "dz-home")))
    }
    val edit = Robolectric.buildActivity(EditJumpActivity::class.java, editIntent).setup().get()
    val list = edit.findViewById<RecyclerView>(R.id.edit_jump_list)
    waitUntil(what = "dropzone field") { list.rowWithTitle(app.getString(R.string.general_dropzone)) != null }
    list.rowWithTitle(app.getString(R.string.general_dropzone))!!.findViewById<View>(R.id.click_overlay).performClick()
    waitUntil(what = "dropzone search") { shadowOf(edit).peekNextStartedActivityForResult() != null }
    // No search screen runs; the result goes straight back to the editor, as if the search had
    // returned the id dz-home.
    shadowOf(edit).receiveResult(shadowOf(edit).nextStartedActivityForResult.intent, Activity.RESULT_OK,
      Intent().putExtra(SearchActivity.SEARCH_RESULT_ID_KEY, "dz-home"))
    val dropzone = { list.rowWithTitle(app.getString(R.string.general_dropzone))!!.findViewById<TextView>(R.id.input).text.toString() }
    waitUntil(what = "dropzone shown") { dropzone() == "Home DZ" }
    val save = list.getChildAt(list.childCount - 1)
    assertEquals(app.getString(R.string.general_save), (save as TextView).text.toString())
    assertTrue(save.isEnabled)
    save.performClick()
    waitUntil(what = "editor finished") { edit.isFinishing }
    assertEquals(Activity.RESULT_OK, shadowOf(edit).resultCode)

    // The stored jump is read from the same in-memory database through the second graph. Exit
    // altitude and free fall must match height within 1 m and 1 s.
    val jump = runBlocking { data.jumpRepository.getLastJump() }!!
    assertEquals(JumpType.Recorded, jump.jumpType)
    assertEquals("dz-home", jump.dropzoneId)
    assertEquals(3000.0, jump.exitAltitude, 1.0)
    assertEquals(40.0, jump.freeFallTime, 1.0)
    assertTrue(File(jump.improvedTrackFileName!!).length() > 0)
    val raw = File(jump.rawTrackFileName!!).inputStream().use { TrackRawProto.parseFrom(it) }
    // Counts the raw events by type. The map's text is the assertion message, so a failure shows
    // every count.
    val types = raw.eventsList.groupingBy { it.type }.eachCount()
    assertTrue(types.toString(), (types[EventType.MEASUREMENT_GPS] ?: 0) > 200)
    assertTrue(types.toString(), (types[EventType.MEASUREMENT_ALTITUDE] ?: 0) > 200)
    assertTrue(types.toString(), (types[EventType.MEASUREMENT_MOTION] ?: 0) > 200)
    // Saving must clear the recording cache; otherwise the next start would offer the unsaved
    // jump, as the last test shows.
    assertFalse(runBlocking { data.recordingRepository.hasUnsavedJump() })
  }

  @Test
  fun startWithoutBarometerShowsTheMissingSensorAndStartsNothing() {
    // TYPE_PRESSURE is left out, so the page finds no altitude sensor.
    addSensors(Sensor.TYPE_LINEAR_ACCELERATION, Sensor.TYPE_GRAVITY, Sensor.TYPE_GYROSCOPE, Sensor.TYPE_ROTATION_VECTOR)
    val page = launchRecordingPage().get()
    page.findViewById<View>(R.id.start_button).performClick()

    waitUntil(what = "error dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
    val dialog = ShadowDialog.getLatestDialog() as AlertDialog
    assertEquals("MissingAltitudeSensor", dialog.findViewById<TextView>(android.R.id.message)!!.text.trim())
    assertNull(shadowOf(app).peekNextStartedService())
    // The failed check must start nothing: no service, no sensor listener, and the start button
    // stays.
    assertTrue(shadowOf(sensorManager).listeners.isEmpty())
    assertNotNull(page.findViewById<View>(R.id.start_button))
  }

  @Test
  fun unsavedRecordingFoundOnEveryStartOffersTheEditorAndDeleteClearsIt() {
    // A single GPS measurement written through the repository makes the cache report an unsaved
    // jump. The test polls for it because hasUnsavedJump may not see the write at once.
    data.recordingRepository.addGPSEvent(Measurement.MeasurementGPS(1.0, 0.0, 0.0, 0.0, 4.0, 14.0, 50.0, 300.0))
    waitUntil(what = "cache written") { runBlocking { data.recordingRepository.hasUnsavedJump() } }
    addSensors(Sensor.TYPE_LINEAR_ACCELERATION, Sensor.TYPE_GRAVITY, Sensor.TYPE_GYROSCOPE,
      Sensor.TYPE_ROTATION_VECTOR, Sensor.TYPE_PRESSURE)
    val controller = launchRecordingPage()
    // Waits for the latest dialog and checks that it has the unsaved-jump title; it is called once
    // for each start of the page.
    val unsavedDialog = {
      waitUntil(what = "unsaved jump dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
      (ShadowDialog.getLatestDialog() as AlertDialog).also {
        assertEquals(app.getString(R.string.recording_unsaved_jump_title),
          it.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
      }
    }

    unsavedDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    waitUntil(what = "editor") { shadowOf(controller.get()).peekNextStartedActivityForResult() != null }
    assertEquals(EditJumpActivity::class.java.name,
      shadowOf(controller.get()).nextStartedActivityForResult.intent.component?.className)

    // The cache still holds the recording after the editor was only opened, so restarting the
    // activity must raise the dialog again.
    controller.pause().stop().restart()
    unsavedDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
    // The negative button deletes the recording, and the test polls until the cache reports
    // nothing unsaved.
    waitUntil(what = "cache cleared") { !runBlocking { data.recordingRepository.hasUnsavedJump() } }
  }
}
