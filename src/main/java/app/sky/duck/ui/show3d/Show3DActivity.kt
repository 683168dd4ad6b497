/*
 * Shows a 3D view for one jump in a WebView with JavaScript enabled, laid out edge to edge.
 * createIntent stores the jump id in the extras. onCreate binds the views, observes the view
 * model's url LiveData so that each emitted URL is loaded into the WebView, and then asks the view
 * model to fetch the URL for that id. Insets pad the app bar at the top and the root view at the
 * bottom.
 */
package app.sky.duck.ui.show3d

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import androidx.lifecycle.Observer
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import app.sky.duck.R
import app.sky.duck.di.getDiamond
import app.sky.duck.ui.core.CoreEdgeToEdgeActivity

class Show3DActivity: CoreEdgeToEdgeActivity(R.layout.activity_show3_d) {
    companion object {
        fun createIntent(context: Context, jumpId: String): Intent = Intent(context, Show3DActivity::class.java).apply {
            putExtra(JUMP_ID_KEY, jumpId)
        }
    }

    private lateinit var appbar: AppBarLayout
    private lateinit var toolbar: MaterialToolbar
    private lateinit var webView: WebView
    private lateinit var rootView: View
    /**
     * Created on first access from the dependency container and bound to this activity; NONE skips
     * locking because it is only touched from onCreate on the main thread.
     */
    private val viewModel: Show3DViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getDiamond().presentation.show3DViewModel(this)
    }

    /**
     * Read from the launching intent on each access; it throws IllegalStateException when the
     * extra is absent, so the activity must be started with this key set, as createIntent does.
     */
    private val jumpId: String
        get() = intent?.getStringExtra(JUMP_ID_KEY) ?: error("Pass jumpId")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        appbar = findViewById(R.id.show_3d_app_bar)
        toolbar = findViewById(R.id.show_3d_tool_bar)
        webView = findViewById(R.id.show_3d_web_view)
        rootView = findViewById(R.id.show_3d_root_view)

        webView.settings.javaScriptEnabled = true

        // The observer is registered before the request starts, and LiveData also redelivers its
        // latest value, so a URL posted early or kept across a configuration change is still
        // loaded.
        viewModel.url.observe(this, Observer { webView.loadUrl(it) })
        viewModel.getUrl(jumpId)

        setupInsetsListener(rootView)
        setupToolbar()
    }

    private fun setupToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when(item.itemId) {
        // Up finishes the activity directly and reports the item as handled.
        android.R.id.home -> { finish(); true }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onRootViewInsetsChanged(left: Int, top: Int, right: Int, bottom: Int) {
        appbar.setPaddingRelative(appbar.paddingStart, top, appbar.paddingEnd, appbar.paddingBottom)
        rootView.setPaddingRelative(rootView.paddingStart, rootView.paddingTop, rootView.paddingEnd, bottom)
    }
}

/**
 * Extra key shared by createIntent and the jumpId getter.
 */
internal const val JUMP_ID_KEY = "jump_id"
