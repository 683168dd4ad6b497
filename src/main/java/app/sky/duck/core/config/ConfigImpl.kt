/*
 * Wraps Firebase Remote Config. The constructor sets the minimum fetch interval and loads defaults
 * from an XML resource. fetch pulls and activates new values in the background and only logs the
 * outcome. shouldCropTrack reads one boolean flag from whichever values are currently active.
 */
package app.sky.duck.core.config

import app.sky.duck.R

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings

import dranovel.core.config.Config
import dranovel.core.debug.Debug

internal const val SHOULD_CROP_TRACK = "crop_track_android_enabled"

internal const val DEFAULT_FETCH_INTERVAL = 3600L

internal class ConfigImpl(
  private val debug: Debug
) : Config {
  private val remoteConfig = Firebase.remoteConfig

  init {
    // Debug builds may fetch on every call (0 s); other builds fetch at most once per 3600 s, one
    // hour.
    val interval = if (debug.isDebugBuild())
      0L else DEFAULT_FETCH_INTERVAL

    remoteConfig.setConfigSettingsAsync(remoteConfigSettings {
      minimumFetchIntervalInSeconds = interval
    })

    remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
  }

  override fun fetch() {
    remoteConfig.fetchAndActivate()
      .addOnCompleteListener { task ->
        if (task.isSuccessful) {
          val updated = task.result
          debug.log("Config params updated: $updated")
        } else {
          debug.log("Config params update failed")
        }
      }
  }

  override fun shouldCropTrack(): Boolean {
    return remoteConfig.getBoolean(SHOULD_CROP_TRACK)
  }
}
