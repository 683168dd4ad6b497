/*
 * Runs JumpyLib end to end on synthetic tracks. rawTrack turns a made-up jump into serialized raw
 * GPS events through the recorder's mapper. improvedDataFrom turns those bytes into a status plus
 * result bytes, and improve checks for STATUS_OK and parses the result as an improved track, whose
 * bytes statsForTrack then reads. Bytes that cannot be read give status 1 and a track too short to
 * judge gives status 2, both without a result.
 */
package app.sky.jumpy.gps

import app.tracker.Measurement.MeasurementGPS
import dranovel.data.mapper.recording.GPSEventMapper
import dranovel.proto.TrackImproved.TrackImprovedProto
import dranovel.proto.TrackRaw.TrackRawEvent
import dranovel.proto.TrackRaw.TrackRawProto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Plain JUnit: the library needs no Android, and AppTestRunner keeps this package out of its
 * sandbox.
 */
class JumpyLibTest {
  @Test
  fun freeFallWithTooFewGoodFixesIsFlaggedBad() {
    // Accuracy 100 covers only the 59 fixes from 11 s to 69 s, so free fall is flagged while the
    // canopy fixes, all at 5, are not.
    val bad = improve(rawTrack(freeFallAccuracy = 100.0))
    assertTrue(bad.badFreefallGPS)
    assertFalse(bad.badCanopyGPS)

    val good = improve(rawTrack(freeFallAccuracy = 5.0))
    assertFalse(good.badFreefallGPS)
    val stats = JumpyLib.statsForTrack(good.toByteArray())
    assertEquals(JumpyLib.STATUS_OK, stats.status)
    // Free fall lasts from 10 s to 70 s, 60 s in all, at 50 m lost each second.
    assertEquals(60.0, stats.result!!.freeFall.time, 1.0)
    assertEquals(50.0, stats.result!!.freeFall.maxVerticalSpeed, 1.0)
  }

  @Test
  fun unreadableBytesAndTooShortTracksGiveAStatusWithoutResult() {
    val truncated = byteArrayOf(0x0A, 0x05, 0x01)
    val unreadable = JumpyLib.improvedDataFrom(truncated)
    assertEquals(1, unreadable.status)
    assertNull(unreadable.result)
    assertEquals(1, JumpyLib.statsForTrack(truncated).status)
    // Five fixes, all still level at 4000 m, are too few: status 2.
    assertEquals(2, JumpyLib.improvedDataFrom(rawTrack(5.0, seconds = 5)).status)
  }

  private fun improve(raw: ByteArray): TrackImprovedProto {
    val result = JumpyLib.improvedDataFrom(raw)
    assertEquals(JumpyLib.STATUS_OK, result.status)
    return TrackImprovedProto.parseFrom(result.result)
  }

  /**
   * One fix a second through the recorder's GPS mapper: level at 4000 m, 60 s of free fall at
   * 50 m/s, canopy at 8 m/s to the ground, then 20 s on the ground.
   */
  private fun rawTrack(freeFallAccuracy: Double, seconds: Int = 215): ByteArray {
    val mapper = GPSEventMapper()
    val events = (0 until seconds).map { t ->
      val altitude = when {
        t <= 10 -> 4000.0
        t <= 70 -> 4000.0 - 50 * (t - 10)
        // Canopy starts at 1000 m (4000 − 50 × 60) and reaches 0 at 195 s, which is 125 s at 8
        // m/s; the default of 215 s adds 20 s on the ground.
        t <= 195 -> 1000.0 - 8 * (t - 70)
        else -> 0.0
      }
      val accuracy = if (t in 11..69) freeFallAccuracy else 5.0
      val fix = MeasurementGPS(1.7e9 + t, 90.0, 10.0, 3.0, accuracy, 14.0 + t * 1e-4, 50.0, altitude)
      TrackRawEvent.newBuilder()
        .setType(TrackRawEvent.EventType.MEASUREMENT_GPS)
        .setGpsEvent(mapper.map(fix))
        .build()
    }
    return TrackRawProto.newBuilder().addAllEvents(events).build().toByteArray()
  }
}
