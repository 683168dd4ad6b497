package app.sky.duck.test

import android.app.Application
import app.sky.duck.di.modules.CoreModule
import app.sky.duck.di.modules.DataModule
import app.sky.duck.di.modules.DomainModule
import app.tracker.Measurement.MeasurementGPS
import dranovel.data.data.config.dict.Dropzone
import dranovel.data.data.edit.EditJumpConfig
import dranovel.data.data.edit.field.EditField
import dranovel.data.data.jump.Jump
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment

/**
 * The app's own modules over the running app's database and files, built as DiamondDi builds
 * them, for saving jumps the way the edit screen does.
 */
class AppModules(app: Application = RuntimeEnvironment.getApplication()) {
  val core = CoreModule(app)
  val data = DataModule(app, core)
  val domain = DomainModule(core, data)

  /** Stores a dropzone as the config sync does. */
  fun addDropzone(id: String, name: String) = runBlocking {
    data.dropzoneRepository.insertAll(listOf(Dropzone(null, name, "dz", 50.0, 14.0, null, null, id)))
  }

  /**
   * Saves a new jump through EditJumpInteractor, as the edit screen's Save does; a recorded jump
   * (manual = false) takes its track from the recording cache.
   */
  fun saveNewJump(title: String, dropzoneId: String, freefallTime: Double = 0.0, manual: Boolean = true): Jump =
    runBlocking {
      val config = EditJumpConfig.NewJump(manual)
      domain.editJumpInteractor(config).run {
        getCurrentState(config)
        setField(EditField.Title(title))
        setDropzoneId(dropzoneId)
        if (manual) setFreefallTime(freefallTime)
        saveJump()
      }
      data.jumpRepository.getJumps().single { it.title == title }
    }

  /**
   * Puts a made-up jump's GPS fixes (one a second) in the recording cache, as the recorder does:
   * 20 s level in the aircraft at 4000 m, 50 s of free fall at 50 m/s, 150 s under canopy at
   * 10 m/s, 40 s on the ground. With [badFreefallGps] the free-fall fixes are 100 m inaccurate.
   */
  fun recordTrack(badFreefallGps: Boolean = false) {
    val start = System.currentTimeMillis() / 1000.0 - 3600
    for (t in 0 until 260) {
      val altitude = when {
        t <= 20 -> 4000.0
        t <= 70 -> 4000.0 - 50 * (t - 20)
        t <= 220 -> 1500.0 - 10 * (t - 70)
        else -> 0.0
      }
      val accuracy = if (badFreefallGps && t in 21..69) 100.0 else 5.0
      data.recordingRepository.addGPSEvent(
        MeasurementGPS(start + t, 0.0, 0.0, 3.0, accuracy, 14.0, 50.0 + 0.0002 * minOf(t, 220), altitude)
      )
    }
  }
}
