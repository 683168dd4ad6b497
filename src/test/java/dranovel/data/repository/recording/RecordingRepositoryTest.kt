/*
 * Feeds RecordingRepository altitude, GPS and motion events and reads them back as a raw track
 * proto. getRawTrack crops the events around the jump, stamps the device details and sensor flags
 * it is given, and gives null when there is nothing to build; clear empties the recording and
 * hasUnsavedJump reports whether one is held. One test covers cropping, an empty result after
 * clear, and motion attitude surviving the mapper both ways.
 */
package dranovel.data.repository.recording

import app.sky.duck.di.modules.CoreModule
import app.sky.duck.di.modules.DataModule
import app.sky.duck.test.AppTestRunner
import app.tracker.Measurement.MeasurementAltitude
import app.tracker.Measurement.MeasurementGPS
import app.tracker.Measurement.MeasurementMotion
import dranovel.data.mapper.recording.MotionEventMapper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(AppTestRunner::class)
class RecordingRepositoryTest {
  private val app = RuntimeEnvironment.getApplication()

  @Test
  fun trackIsCroppedFromAMinuteBeforeTheTopToAMinuteAfterTheLowestPointAfterIt() = runBlocking {
    // The remote config defaults have cropping on.
    val repository = DataModule(app, CoreModule(app)).recordingRepository
    // Start from an empty recording, so hasUnsavedJump reflects only the events below.
    repository.clear()
    assertFalse(repository.hasUnsavedJump())

    repository.addAltitudeEvent(altitude(0.0, 10.0))
    repository.addGPSEvent(gps(20.0))
    repository.addAltitudeEvent(altitude(50.0, 1000.0))
    repository.addAltitudeEvent(altitude(100.0, 3000.0))
    repository.addAltitudeEvent(altitude(150.0, 4000.0))
    // GPS events fall in or out of the same time window; the one at 20 s is dropped and the one at
    // 160 s is kept.
    repository.addGPSEvent(gps(160.0))
    repository.addAltitudeEvent(altitude(180.0, 2000.0))
    // This −5 m is the lowest point after the top, lower than the 0 m at 330 s, so the end is
    // counted from 300 s.
    repository.addAltitudeEvent(altitude(300.0, -5.0))
    repository.addAltitudeEvent(altitude(330.0, 0.0))
    repository.addAltitudeEvent(altitude(400.0, 2.0))
    repository.addAltitudeEvent(altitude(500.0, 1.0))

    // The last two arguments become hasAltimeter and hasMagnetometer, in that order.
    val track = repository.getRawTrack("Phone", "Maker", "Android 15", "me@example.com", true, false)!!.track
    assertTrue(repository.hasUnsavedJump())
    // The event more than 60 s before the top (at 150) is at 50; the one more than 60 s after
    // the lowest point (at 300) is at 400.
    val times = track.eventsList.map { if (it.hasAltitudeEvent()) it.altitudeEvent.eventDate else it.gpsEvent.eventDate }
    assertEquals(listOf(50.0, 100.0, 150.0, 160.0, 180.0, 300.0, 330.0, 400.0), times)
    assertEquals("Phone", track.deviceModel)
    assertEquals("me@example.com", track.email)
    assertTrue(track.hasAltimeter)
    assertFalse(track.hasMagnetometer)

    repository.clear()
    assertFalse(repository.hasUnsavedJump())
    repository.addAltitudeEvent(altitude(0.0, 10.0))
    // A single altitude event gives no track at all.
    assertNull(repository.getRawTrack(null, null, null, null, true, true))

    // Motion events keep their attitude axes both ways, and a track builds without device details.
    repository.addMotionEvent(MeasurementMotion(20.0, 0.0, 0.0, 9.8, 0.0, 0.0, 1.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.1, 0.2, 0.3, 0.9))
    // With a motion event added the track builds even though all four device details are null.
    val bare = repository.getRawTrack(null, null, null, null, true, true)!!.track
    val motion = bare.eventsList.single { it.hasMotionEvent() }.motionEvent
    assertEquals(listOf(0.1, 0.2, 0.3, 0.9), listOf(motion.attitudeX, motion.attitudeY, motion.attitudeZ, motion.attitudeW))
    assertEquals(0.3, MotionEventMapper().reverseMap(motion).attitudeZ, 0.0)
    // Each null detail comes out as an empty string, so the concatenation is empty.
    assertEquals("", bare.deviceModel + bare.deviceManufacturer + bare.os + bare.email)
  }

  private fun altitude(time: Double, altitude: Double) = MeasurementAltitude(time, 1000.0, altitude)

  private fun gps(time: Double) = MeasurementGPS(time, 0.0, 0.0, 3.0, 5.0, 14.0, 50.0, 0.0)
}
