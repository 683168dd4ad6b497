package app.sky.duck

import android.app.Application

import androidx.appcompat.app.AppCompatDelegate
import androidx.work.Configuration

import app.sky.duck.di.DiamondDi
import app.sky.duck.di.getDiamond

class App : Application(), Configuration.Provider {
  override fun onCreate() {
    super.onCreate()
    // Initialised first so that getDiamond() works in onLowMemory and in components created later.
    DiamondDi.init(this)
    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
  }

  /**
   * WorkManager initialises itself on demand from this on its first getInstance, which CoreModule
   * makes during DiamondDi.init; no startup provider has to run before it.
   */
  override fun getWorkManagerConfiguration(): Configuration =
    Configuration.Builder().build()

  override fun onLowMemory() {
    super.onLowMemory()
    getDiamond().onLowMemory()
  }
}
