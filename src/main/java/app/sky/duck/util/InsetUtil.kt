/*
 * Lets a window draw edge to edge: a decor-view inset listener passes the top and bottom system
 * insets to a callback, then applies only a keyboard-sized bottom inset; the extensions also make
 * both bars transparent.
 */
package app.sky.duck.util

import android.app.Activity
import android.graphics.Color
import android.view.View

import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment

object InsetUtil {
    fun removeSystemInsets(view: View, listener: (Int, Int) -> Unit) {
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
            val bottomInset = calculateDesiredBottomInset(
                view,
                insets.systemWindowInsetTop,
                insets.systemWindowInsetBottom,
                listener
            )
            ViewCompat.onApplyWindowInsets(view, insets.replaceSystemWindowInsets(0, 0, 0, bottomInset))
        }
    }

    fun calculateDesiredBottomInset(
        view: View,
        topInset: Int,
        bottomInset: Int,
        listener: (Int, Int) -> Unit
    ): Int {
        val keyboardAppeared = view.isKeyboardAppeared(bottomInset)
        val result = if (keyboardAppeared) bottomInset else 0
        // While a keyboard is showing, the callback's bottom value is 0 and the view keeps the
        // inset itself; otherwise the callback gets the inset and the view gets 0.
        listener(topInset, if (keyboardAppeared) 0 else bottomInset)
        return result
    }

    /**
     * A bottom inset over a quarter of the screen height counts as a keyboard; e.g. 800 of 2000 px
     * is 0.4.
     */
    private fun View.isKeyboardAppeared(bottomInset: Int): Boolean =
        (bottomInset / resources.displayMetrics.heightPixels.toDouble()) > 0.25
}

/**
 * Makes the navigation and status bars transparent and removes the system insets
 * from the window's decor view.
 */
fun Activity.setWindowTransparency(listener: (systemWindowInsetTop: Int, systemWindowInsetBottom: Int) -> Unit = { _, _ -> }) {
    InsetUtil.removeSystemInsets(window.decorView, listener)

    window.navigationBarColor = Color.TRANSPARENT
    window.statusBarColor = Color.TRANSPARENT
}

/**
 * @see setWindowTransparency
 */
fun Fragment.setWindowTransparency(listener: (systemWindowInsetTop: Int, systemWindowInsetBottom: Int) -> Unit = { _, _ -> }) {
    requireActivity().setWindowTransparency(listener)
}
