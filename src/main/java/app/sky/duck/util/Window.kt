package app.sky.duck.util

import android.graphics.Color
import android.os.Build
import android.view.Window
import android.view.WindowInsetsController

fun Window.setStatusBarDarkIcons(dark: Boolean) {
  if (30 <= Build.VERSION.SDK_INT) {
    // The mask limits the change to this flag, and 0 clears it. A null controller means nothing
    // changes.
    insetsController?.setSystemBarsAppearance(
        if (dark) WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS else 0,
        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
    )
  } else if (23 <= Build.VERSION.SDK_INT) {
    // Sets or clears only this bit, keeping the other visibility flags.
    decorView.systemUiVisibility =
        if (dark) decorView.systemUiVisibility or 0x2000
        else decorView.systemUiVisibility and 0x2000.inv()
  } else {
    // Dark only paints the bar black here; false leaves its colour unchanged.
    if (dark) {
      statusBarColor = Color.BLACK
    }
  }
}

fun Window.setNavigationBarDarkIcons(dark: Boolean) {
  if (30 <= Build.VERSION.SDK_INT) {
    insetsController?.setSystemBarsAppearance(
        if (dark) WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS else 0,
        WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
    )
  } else if (26 <= Build.VERSION.SDK_INT) {
    // Same one-bit toggle as the status bar, on API 26 and up.
    decorView.systemUiVisibility =
        if (dark) decorView.systemUiVisibility or 0x00000010
        else decorView.systemUiVisibility and 0x00000010.inv()
  } else {
    if (dark) {
      navigationBarColor = Color.BLACK
    }
  }
}
