/*
 * Base fragment that, once its view exists, connects that view's window insets to a
 * RootViewDeferringInsetsCallback. The callback treats system bar insets as persistent and IME
 * insets as deferred, and it reports to this fragment. The host must be a CoreActivity, which
 * supplies the shared view pool and widgets factory.
 */
package app.sky.duck.ui.core

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import app.sky.duck.presentation.list.WidgetsFactory
import app.sky.duck.presentation.list.WidgetsViewPool
import app.sky.duck.ui.core.insets.OnRootViewInsetsChangedListener
import app.sky.duck.ui.core.insets.RootViewDeferringInsetsCallback

abstract class CoreFragment(res: Int = 0) : Fragment(res), OnRootViewInsetsChangedListener {

    private lateinit var deferringInsetsListener: RootViewDeferringInsetsCallback

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Depends on the layout id passed as res. With the default 0 the base returns null and the
        // assertion throws.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        return view!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupInsetsListener(view)
    }

    private fun setupInsetsListener(rootView: View) {
        deferringInsetsListener = RootViewDeferringInsetsCallback(
            persistentInsetTypes = WindowInsetsCompat.Type.systemBars(),
            deferredInsetTypes = WindowInsetsCompat.Type.ime(),
            onRootViewInsetsChangedListener = this,
            consumeInsets = shouldConsumeInsets(),
        ).also {
            ViewCompat.setOnApplyWindowInsetsListener(rootView, it)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                ViewCompat.setWindowInsetsAnimationCallback(rootView, it)
            }
        }
    }

    /**
     * Passed as consumeInsets when onViewCreated builds the callback. Subclasses override this to
     * return false.
     */
    protected open fun shouldConsumeInsets() = true

    /**
     * The cast throws ClassCastException if the host is not a CoreActivity. requireActivity throws
     * if the fragment is detached.
     */
    private val coreActivity get() = requireActivity() as CoreActivity

    fun requireViewPool(): WidgetsViewPool = coreActivity.viewPool

    fun requireWidgetsFactory(): WidgetsFactory = coreActivity.getWidgetsFactory()
}
