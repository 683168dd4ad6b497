// Stand-in for Slidr: a swipe from the left edge to the right finishes the activity.
package com.r0adkll.slidr

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.Window
import com.r0adkll.slidr.model.SlidrInterface
import kotlin.math.abs
import kotlin.math.max

object Slidr {
    /**
     * Call after the activity's content is set. Touches are watched through a wrapper around the
     * window's callback, so no view is added to the activity's layout.
     */
    @JvmStatic
    fun attach(activity: Activity): SlidrInterface {
        val window = activity.window
        val swipe = EdgeSwipe(activity, window.callback)
        window.callback = swipe
        return swipe
    }

    /**
     * A drag that starts in the left EDGE_FRACTION of the window and moves mostly to the right
     * takes over the touch stream (the views get a cancel) and slides the content along; let go
     * past FINISH_FRACTION of the width it finishes the activity, otherwise the content springs
     * back.
     */
    private class EdgeSwipe(
        private val activity: Activity,
        private val delegate: Window.Callback
    ) : Window.Callback by delegate, SlidrInterface {
        private val touchSlop = ViewConfiguration.get(activity).scaledTouchSlop
        private var locked = false
        private var tracking = false
        private var dragging = false
        private var startX = 0f
        private var startY = 0f

        override fun lock() {
            locked = true
        }

        override fun unlock() {
            locked = false
        }

        override fun dispatchTouchEvent(event: MotionEvent): Boolean {
            if (locked && !dragging) return delegate.dispatchTouchEvent(event)
            val content = activity.findViewById<View>(android.R.id.content)
            val width = activity.window.decorView.width
            val dx = event.rawX - startX
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    tracking = width > 0 && event.rawX <= width * EDGE_FRACTION
                    dragging = false
                    startX = event.rawX
                    startY = event.rawY
                }
                MotionEvent.ACTION_MOVE -> if (tracking && !dragging && dx > touchSlop && dx > abs(event.rawY - startY)) {
                    dragging = true
                    val cancel = MotionEvent.obtain(event).apply { action = MotionEvent.ACTION_CANCEL }
                    delegate.dispatchTouchEvent(cancel)
                    cancel.recycle()
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (dragging) {
                    dragging = false
                    tracking = false
                    if (event.actionMasked == MotionEvent.ACTION_UP && dx > width * FINISH_FRACTION) {
                        activity.finish()
                    } else {
                        content?.translationX = 0f
                    }
                    return true
                }
            }
            if (!dragging) return delegate.dispatchTouchEvent(event)
            content?.translationX = max(0f, dx)
            return true
        }

        companion object {
            const val EDGE_FRACTION = 0.18f
            const val FINISH_FRACTION = 0.3f
        }
    }
}
