@file:JvmName("CoreBackSwipeActivityKt")

package app.sky.duck.ui.core

import android.app.ActivityOptions
import android.content.Intent

/**
 * The scene-transition bundle lets the target's Slide window transition play. requireActivity
 * throws if the fragment is not attached.
 */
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

/**
 * Same as the fragment versions, but uses this activity as the transition source.
 */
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
