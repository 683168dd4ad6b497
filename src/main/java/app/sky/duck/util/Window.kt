/*
 * Switches status and navigation bar icons between dark and light on different Android versions.
 * Each function picks one way by API level: the insets controller on R and later,
 * systemUiVisibility flags on levels that have the light-bar flag, and a black bar colour below
 * that.
 */
package app.sky.duck.util

import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowInsetsController

fun Window.setStatusBarDarkIcons(dark: Boolean) {
  if (Build.VERSION_CODES.R <= Build.VERSION.SDK_INT) {
    // The mask limits the change to the light-bar bit, and a null controller leaves the bar
    // unchanged.
    insetsController?.setSystemBarsAppearance(
        if (dark) WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS else 0,
        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
    )
  } else if (Build.VERSION_CODES.M <= Build.VERSION.SDK_INT) {
    decorView.systemUiVisibility =
        if (dark) decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        else decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
  } else {
    // There is no light-bar flag at this level, so only dark=true has an effect, and it paints the
    // bar black.
    if (dark) {
      statusBarColor = Color.BLACK
    }
  }
}

fun Window.setNavigationBarDarkIcons(dark: Boolean) {
  if (Build.VERSION_CODES.R <= Build.VERSION.SDK_INT) {
    insetsController?.setSystemBarsAppearance(
        if (dark) WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS else 0,
        WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
    )
  } else if (Build.VERSION_CODES.O <= Build.VERSION.SDK_INT) {
    decorView.systemUiVisibility =
        if (dark) decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        else decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
  } else {
    if (dark) {
      navigationBarColor = Color.BLACK
    }
  }
}
