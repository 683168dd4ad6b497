/*
 * Drives MotionSensor and MeasurementSession under Robolectric with shadow sensors. addSensors
 * registers ShadowSensor instances with the shadow SensorManager in argument order, and send
 * delivers one SensorEvent to their listeners, with the time given in milliseconds. The first test
 * shows motion events being pooled and averaged into one MeasurementMotion once an event arrives
 * past the ten-millisecond window. The second shows the session handing altitude, GPS and motion
 * measurements to its listener only between start and stop, and refusing to start without a
 * barometer.
 */
package app.tracker

import android.Manifest
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import app.sky.duck.di.modules.CoreModule
import app.sky.duck.test.AppTestRunner
import app.tracker.Measurement.MeasurementAltitude
import app.tracker.Measurement.MeasurementGPS
import app.tracker.Measurement.MeasurementMotion
import app.tracker.sensor.MotionSensor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

@RunWith(AppTestRunner::class)
class SensorsTest {
  private val app = RuntimeEnvironment.getApplication()
  private val sensorManager = shadowOf(app.getSystemService(Context.SENSOR_SERVICE) as SensorManager)
  private val debug = CoreModule(app).debug

  @Test
  fun motionSensorAveragesAWindowOfTenMillisecondsIntoOneMeasurement() {
    // The destructuring relies on addSensors returning the sensors in the order of the types.
    val (acceleration, gravity, gyroscope, rotation) = addSensors(
      Sensor.TYPE_LINEAR_ACCELERATION, Sensor.TYPE_GRAVITY, Sensor.TYPE_GYROSCOPE, Sensor.TYPE_ROTATION_VECTOR
    )
    val motion = MotionSensor(app, debug)
    val published = mutableListOf<Any>()
    motion.addObserver { _, measurement -> published.add(measurement) }
    // startUpdating gives null when it starts.
    assertNull(motion.startUpdating())
    // Read right after the start, as the published timestamp is this wall clock plus the mean
    // offset of the events.
    val wallClock = System.currentTimeMillis()

    send(acceleration, 1000, 9.8f, 0f, 0f)
    send(acceleration, 1002, 19.6f, 0f, 0f)
    send(gravity, 1004, 0f, 0f, 9.8f)
    send(gyroscope, 1006, 1f, 2f, 3f)
    send(rotation, 1008, 0f, 0f, 0.6f, 0.8f)
    // Every event so far lies within 8 ms of the first, so the window is still open.
    assertTrue(published.isEmpty())
    // Twelve milliseconds after the first event, this closes the window and is itself averaged in.
    send(gyroscope, 1012, 3f, 4f, 5f)

    val m = published.single() as MeasurementMotion
    // Acceleration is averaged and divided by 9.8: (9.8 + 19.6) / 2 = 14.7, which is 1.5.
    assertEquals(1.5, m.accelerationX, 1e-6)
    assertEquals(1.0, m.gravityZ, 1e-6)
    // Both gyroscope events count, the closing one included: (1 + 3) / 2 = 2, (2 + 4) / 2 = 3 and
    // (3 + 5) / 2 = 4.
    assertEquals(listOf(2.0, 3.0, 4.0), listOf(m.rotationRateX, m.rotationRateY, m.rotationRateZ))
    assertEquals(0.8, m.attitudeW, 1e-6)
    // No magnetometer was added, so the field stays 0.
    assertEquals(0.0, m.magneticFieldX, 0.0)
    // The mean of the six event times (0, 2, 4, 6, 8 and 12 ms after the first), on the wall clock.
    assertEquals(wallClock / 1000.0 + 0.032 / 6, m.timestamp, 1e-3)

    // The next window starts empty.
    send(acceleration, 1020, 9.8f, 0f, 0f)
    // Twenty milliseconds later there is still no second measurement; this window held only
    // acceleration and gyroscope events.
    send(gyroscope, 1040, 3f, 4f, 5f)
    assertEquals(1, published.size)
    motion.stopUpdating()
    // stopUpdating unregisters every listener it registered.
    assertTrue(sensorManager.listeners.isEmpty())
  }

  @Test
  fun sessionRoutesEachKindOfMeasurementOnlyWhileActive() {
    val sensors = addSensors(
      Sensor.TYPE_LINEAR_ACCELERATION, Sensor.TYPE_GRAVITY, Sensor.TYPE_GYROSCOPE, Sensor.TYPE_ROTATION_VECTOR,
      Sensor.TYPE_MAGNETIC_FIELD, Sensor.TYPE_PRESSURE
    )
    // The session checks for fine location before it starts.
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    val session = MeasurementSession(app, debug)
    val received = mutableListOf<Measurement>()
    val listener = object : OnMeasurementEventListener {
      override fun onGPSEvent(measurement: MeasurementGPS) { received.add(measurement) }
      override fun onMotionEvent(measurement: MeasurementMotion) { received.add(measurement) }
      override fun onBatteryEvent(measurement: Measurement.MeasurementBattery) { received.add(measurement) }
      override fun onAltitudeEvent(measurement: MeasurementAltitude) { received.add(measurement) }
    }
    assertEquals(emptyList<TrackerError>(), session.canStartRecording())
    assertNull(session.start(listener))
    // Both flags follow the pressure and magnetic field sensors added above.
    assertTrue(session.isActive && session.hasAltimeter && session.hasMagnetometer)

    // The pressure sensor is last because addSensors keeps the argument order.
    val pressure = sensors.last()
    send(pressure, 1000, 1013.25f)
    // Sent with low accuracy, this reading yields no altitude, so only the readings at 1000 ms and
    // 1200 ms count.
    send(pressure, 1100, 1000f, accuracy = SensorManager.SENSOR_STATUS_ACCURACY_LOW)
    send(pressure, 1200, 1000f)
    shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(
      Location(LocationManager.GPS_PROVIDER).apply {
        latitude = 50.0
        longitude = 14.0
        accuracy = 4f
        // A time of 1 500 000 ms becomes a GPS timestamp of 1500.0 s.
        time = 1_500_000
      }
    )
    // The location callback runs on the main looper and needs it idled before it arrives.
    shadowOf(Looper.getMainLooper()).idle()
    // The five non-pressure sensors each get an event 5 ms apart, from 2000 ms to 2020 ms, which
    // closes one motion window.
    sensors.take(5).forEachIndexed { i, sensor -> send(sensor, 2000L + 5 * i, 1f, 1f, 1f, 1f) }

    val altitudes = received.filterIsInstance<MeasurementAltitude>()
    assertEquals(2, altitudes.size)
    assertEquals(0.2, altitudes[1].timestamp - altitudes[0].timestamp, 1e-6)
    // The expected values are 0 m at 1013.25 and about 110.9 m at 1000.
    assertEquals(0.0, altitudes[0].altitude, 1e-6)
    assertEquals(110.9, altitudes[1].altitude, 0.5)
    assertEquals(1500.0, received.filterIsInstance<MeasurementGPS>().single().timestamp, 0.0)
    // Unlike acceleration, the magnetic field is not divided by 9.8.
    assertEquals(1.0, received.filterIsInstance<MeasurementMotion>().single().magneticFieldX, 1e-6)
    // Two altitudes, one GPS fix and one motion measurement; no battery event comes.
    assertEquals(4, received.size)

    session.stop()
    assertFalse(session.isActive)
    assertTrue(sensorManager.listeners.isEmpty())
    // After stop nothing reaches the listener.
    send(pressure, 1300, 990f)
    assertEquals(4, received.size)

    // A missing barometer refuses the start and lets go of the sensors that did start.
    sensorManager.removeSensor(pressure)
    val noBarometer = MeasurementSession(app, debug)
    assertEquals(listOf(TrackerError.MissingAltitudeSensor), noBarometer.canStartRecording())
    assertEquals(listOf(TrackerError.MissingAltitudeSensor), noBarometer.start(listener))
    assertFalse(noBarometer.isActive)
    // The sensors started before the refusal are unregistered again.
    assertTrue(sensorManager.listeners.isEmpty())
  }

  private fun addSensors(vararg types: Int): List<Sensor> =
    types.map { type -> ShadowSensor.newInstance(type).also { sensorManager.addSensor(it) } }

  /**
   * Times are given in milliseconds and multiplied into the nanoseconds of SensorEvent.timestamp.
   * Accuracy defaults to high, so only a reading sent with an explicit low accuracy is dropped.
   */
  private fun send(sensor: Sensor, timeMs: Long, vararg values: Float, accuracy: Int = SensorManager.SENSOR_STATUS_ACCURACY_HIGH) =
    sensorManager.sendSensorEventToListeners(
      SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values).setTimestamp(timeMs * 1_000_000)
        .setAccuracy(accuracy).build(),
      sensor
    )
}
