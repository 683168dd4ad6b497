/*
 * Edge-to-edge base activity that switches on dark navigation bar icons at creation. Subclasses
 * can route a root view's insets to a RootViewDeferringInsetsCallback, which reports changes back
 * to this activity as its OnRootViewInsetsChangedListener.
 */
package app.sky.duck.ui.core

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.sky.duck.ui.core.insets.OnRootViewInsetsChangedListener
import app.sky.duck.ui.core.insets.RootViewDeferringInsetsCallback

abstract class CoreEdgeToEdgeActivity(@LayoutRes layout: Int = 0) : CoreActivity(layout),
    OnRootViewInsetsChangedListener {

    private lateinit var deferringInsetsListener: RootViewDeferringInsetsCallback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setNavigationBarDarkIcons()
    }

    /**
     * Call this once the root view exists. System bar insets are persistent and IME insets are
     * deferred. The insets animation callback is only registered on API 30 (R) and above.
     */
    protected fun setupInsetsListener(rootView: View) {
        deferringInsetsListener = RootViewDeferringInsetsCallback(
            persistentInsetTypes = WindowInsetsCompat.Type.systemBars(),
            deferredInsetTypes = WindowInsetsCompat.Type.ime(),
            onRootViewInsetsChangedListener = this,
        ).also {
            ViewCompat.setOnApplyWindowInsetsListener(rootView, it)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                ViewCompat.setWindowInsetsAnimationCallback(rootView, it)
            }
        }
    }

    protected fun animateViewWithKeyboard(view: View) {
    }
}
