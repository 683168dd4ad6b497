package app.sky.duck.ui.core.insets

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat

class RootViewDeferringInsetsCallback(
    private val persistentInsetTypes: Int,
    private val deferredInsetTypes: Int,
    private val onRootViewInsetsChangedListener: OnRootViewInsetsChangedListener,
    private val consumeInsets: Boolean = true
) : WindowInsetsAnimationCompat.Callback(DISPATCH_MODE_CONTINUE_ON_SUBTREE),
    OnApplyWindowInsetsListener {
    init {
        // The masks must not overlap, or a type in both would keep reaching the listener while its
        // animation is being deferred.
        require(persistentInsetTypes and deferredInsetTypes == 0) {
            "persistentInsetTypes and deferredInsetTypes can not contain any of " +
                    " same WindowInsets.Type values"
        }
    }

    /**
     * Both are null until the first onApplyWindowInsets. They are kept so onEnd can re-dispatch
     * the latest insets to the same view.
     */
    private var view: View? = null
    private var lastWindowInsets: WindowInsetsCompat? = null
    private var deferredInsets = false

    override fun onApplyWindowInsets(v: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        view = v
        lastWindowInsets = windowInsets

        // Check if we're currently deferring the dispatch of insets to our views.
        // If we are, we will ignore any insets whose types are deferred. If we are not
        // deferring, then we include the deferred insets as well.
        val types = if (deferredInsets) {
            persistentInsetTypes
        } else {
            persistentInsetTypes or deferredInsetTypes
        }

        // Now we query the insets for those types
        val insets = windowInsets.getInsets(types)

        // Now we notify the listener of the insets that should be consumed
        onRootViewInsetsChangedListener.onRootViewInsetsChanged(
            insets.left,
            insets.top,
            insets.right,
            insets.bottom
        )
        // Consuming stops children from applying the same insets again. With consumeInsets false,
        // children still receive them.
        return if (consumeInsets) {
            // Returning CONSUMED here tells the system that it doesn't need to apply the
            // insets to any of the children
            WindowInsetsCompat.CONSUMED
        } else {
            windowInsets
        }
    }

    override fun onPrepare(animation: WindowInsetsAnimationCompat) {
        // WindowInsetsAnimation is starting. If any of the animation is for our
        // deferred window inset types, we set the deferredInsets flag so that
        // our views don't receive the insets values early
        if (animation.typeMask and deferredInsetTypes != 0) {
            // Only animations that touch a deferred type start deferral. Other animations leave
            // inset delivery unchanged.
            deferredInsets = true
        }
    }

    override fun onProgress(
        insets: WindowInsetsCompat,
        runningAnimations: MutableList<WindowInsetsAnimationCompat>
    ): WindowInsetsCompat {
        // On progress of the WindowInsetsAnimations, ignore insets on any of the deferred
        // inset types
        return insets
    }

    override fun onEnd(animation: WindowInsetsAnimationCompat) {
        // WindowInsetsAnimation has ended. Check if the completed animation was for
        // our deferred inset types
        if (deferredInsets && animation.typeMask and deferredInsetTypes != 0) {
            // Reset the flag
            deferredInsets = false

            // And dispatch the most recently received WindowInsets to the root view
            val lastWindowInsets = lastWindowInsets
            val view = view
            if (lastWindowInsets != null && view != null) {
                // This re-enters onApplyWindowInsets with deferredInsets false, so the final
                // deferred values reach the listener once the animation is over.
                view.dispatchApplyWindowInsets(lastWindowInsets.toWindowInsets())
            }
        }
    }
}
