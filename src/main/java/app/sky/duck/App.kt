package app.sky.duck

import android.app.Application

import androidx.appcompat.app.AppCompatDelegate

import app.sky.duck.di.DiamondDi
import app.sky.duck.di.getDiamond

class App : Application() {
  override fun onCreate() {
    super.onCreate()
    // Initialised first so that getDiamond() works in onLowMemory and in components created later.
    DiamondDi.init(this)
    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
  }

  override fun onLowMemory() {
    super.onLowMemory()
    getDiamond().onLowMemory()
  }
}
