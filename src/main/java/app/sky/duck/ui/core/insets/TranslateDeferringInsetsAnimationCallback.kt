package app.sky.duck.ui.core.insets

import android.graphics.Insets
import android.view.View
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat

/**
 * A WindowInsetsAnimationCallback implementation which applies a translation animation
 * to [view] during any `WindowInsetAnimation`s which contain [deferredInsetTypes].
 *
 * In this setup, the view is moved out of the way to immediately reflect the app's own
 * insets and then subsequently animating the view to its target position when the
 * WindowInsetsAnimation is in progress.
 *
 *
 * @param persistentInsetTypes A bitmask of [WindowInsetsCompat.Type] values to always apply
 * immediately, and never animate
 *
 * @param deferredInsetTypes A bitmask of [WindowInsetsCompat.Type] values which we need to
 * play the animation on
 *
 */
class TranslateDeferringInsetsAnimationCallback(
    private val view: View,
    val persistentInsetTypes: Int,
    val deferredInsetTypes: Int,
    dispatchMode: Int = DISPATCH_MODE_STOP
) : WindowInsetsAnimationCompat.Callback(dispatchMode) {

    /**
     * The two masks must be disjoint, so that a type is never both subtracted and animated.
     */
    init {
        require(persistentInsetTypes and deferredInsetTypes == 0) {
            "persistentInsetTypes and deferredInsetTypes can not contain any of " +
                    " same WindowInsets.Type values"
        }
    }

    override fun onProgress(
        insets: WindowInsetsCompat,
        runningAnimations: List<WindowInsetsAnimationCompat>
    ): WindowInsetsCompat {
        // First we get the insets which are potentially deferred
        val typesInset = insets.getInsets(deferredInsetTypes).toPlatformInsets()
        // Then we get the persistent inset types which are applied immediately
        val otherInset = insets.getInsets(persistentInsetTypes).toPlatformInsets()

        // Now that we subtract the two insets, to calculate the difference. We also coerce
        // the insets to be >= 0, to make sure we don't use negative insets.
        val diff = Insets.max(Insets.subtract(typesInset, otherInset), Insets.NONE)

        // The we use the diff to calculate the translation needed
        view.translationX = (diff.left - diff.right).toFloat()
        // Example: deferred bottom 800 and persistent bottom 100 give a diff bottom of 700, so
        // translationY is -700 and the view moves up. Early in the animation, a deferred bottom of
        // 50 gives -50, which max clamps to 0.
        view.translationY = (diff.top - diff.bottom).toFloat()
        return insets
    }

    /**
     * The offset is cleared so the view rests where layout places it once the final insets are
     * applied.
     */
    override fun onEnd(animation: WindowInsetsAnimationCompat) {
        view.translationX = 0f
        view.translationY = 0f
    }
}
