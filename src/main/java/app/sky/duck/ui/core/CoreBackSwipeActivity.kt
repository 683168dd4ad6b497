/*
 * Base activity that slides in and out from the end edge and can be dismissed with a Slidr swipe.
 * The extension functions below launch activities with a scene-transition bundle, which lets the
 * enter and exit slides play.
 */
package app.sky.duck.ui.core

import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.transition.Slide
import android.view.Gravity
import android.view.Window
import androidx.annotation.LayoutRes
import com.r0adkll.slidr.Slidr
import com.r0adkll.slidr.model.SlidrInterface

abstract class CoreBackSwipeActivity(@LayoutRes layout: Int = 0) : CoreEdgeToEdgeActivity(layout) {

    private lateinit var slidrInterface: SlidrInterface

    override fun onCreate(savedInstanceState: Bundle?) {
        // requestFeature has to come before setContentView, which AppCompatActivity runs inside
        // super.onCreate when a layout id is given; otherwise the call throws.
        setUpTransitions()
        super.onCreate(savedInstanceState)
        // The returned interface is kept so that disableBackSwipe can lock the gesture later.
        slidrInterface = Slidr.attach(this)
    }

    private fun setUpTransitions() {
        with(window) {
            requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
            enterTransition = Slide(Gravity.END)
            exitTransition = Slide(Gravity.END)
            allowEnterTransitionOverlap = true
            allowReturnTransitionOverlap = true
        }
    }

    /**
     * Finishes through the reverse scene transition rather than a plain finish, so the exit slide
     * plays.
     */
    protected fun close() = supportFinishAfterTransition()

    protected fun disableBackSwipe() {
        slidrInterface.lock()
    }
}

fun CoreFragment.startActivityBackSwipe(intent: Intent) {
    startActivity(
        intent,
        ActivityOptions.makeSceneTransitionAnimation(requireActivity())
            .toBundle(),
    )
}

fun CoreFragment.startActivityBackSwipeForResult(intent: Intent, requestCode: Int) {
    startActivityForResult(
        intent,
        requestCode,
        ActivityOptions.makeSceneTransitionAnimation(requireActivity())
            .toBundle(),
    )
}

fun CoreActivity.startActivityBackSwipe(intent: Intent) {
    startActivity(
        intent,
        ActivityOptions.makeSceneTransitionAnimation(this)
            .toBundle(),
    )
}

fun CoreActivity.startActivityBackSwipeForResult(intent: Intent, requestCode: Int) {
    startActivityForResult(
        intent,
        requestCode,
        ActivityOptions.makeSceneTransitionAnimation(this)
            .toBundle(),
    )
}
