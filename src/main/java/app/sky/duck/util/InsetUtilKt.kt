package app.sky.duck.util

import android.app.Activity
import android.graphics.Color

import androidx.fragment.app.Fragment

/**
 * Makes the navigation and status bars transparent and removes the system insets
 * from the window's decor view.
 */
fun Activity.setWindowTransparency(listener: (systemWindowInsetTop: Int, systemWindowInsetBottom: Int) -> Unit = { _, _ -> }) {
    // Installs the listener on the decor view and replaces any insets listener set there before.
    InsetUtil.removeSystemInsets(window.decorView, listener)

    // The bars become transparent, so content under them relies on the inset listener for padding.
    window.navigationBarColor = Color.TRANSPARENT
    window.statusBarColor = Color.TRANSPARENT
}

/**
 * @see setWindowTransparency
 */
fun Fragment.setWindowTransparency(listener: (systemWindowInsetTop: Int, systemWindowInsetBottom: Int) -> Unit = { _, _ -> }) {
    requireActivity().setWindowTransparency(listener)
}
