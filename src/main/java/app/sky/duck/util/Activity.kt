/*
 * Status-bar helpers for an activity: draw content under a transparent status bar, or set and
 * clear the light-status-bar flag that switches icon contrast.
 */
package app.sky.duck.util

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View

fun Activity.setTransparentStatusBar() {
    @Suppress("DEPRECATION")
    window.decorView.systemUiVisibility =
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    window.statusBarColor = Color.TRANSPARENT
}

fun Activity.setLightStatusBar() {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return

    window.decorView.apply {
        systemUiVisibility = systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
}

fun Activity.setDarkStatusBar() {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return

    window.decorView.apply {
        // Masks out only the light flag, keeping every other visibility flag set.
        systemUiVisibility = systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }
}
