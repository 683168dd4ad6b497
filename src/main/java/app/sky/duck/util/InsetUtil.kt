package app.sky.duck.util

import android.view.View

import androidx.core.view.ViewCompat

object InsetUtil {
    fun removeSystemInsets(view: View, listener: (Int, Int) -> Unit) {
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
            val bottomInset = calculateDesiredBottomInset(
                view,
                insets.systemWindowInsetTop,
                insets.systemWindowInsetBottom,
                listener
            )
            // Top insets are always consumed. Only a keyboard-sized bottom inset still reaches the
            // children.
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
        // A bottom inset over a quarter of the screen height counts as the keyboard; for example,
        // 600 px of 2000 px.
        val result = if (keyboardAppeared) bottomInset else 0
        // The listener gets a bottom inset of 0 while the keyboard is showing.
        listener(topInset, if (keyboardAppeared) 0 else bottomInset)
        return result
    }

    private fun View.isKeyboardAppeared(bottomInset: Int): Boolean =
        (bottomInset / resources.displayMetrics.heightPixels.toDouble()) > 0.25
}
