/*
 * Shows a feedback web page in a back-swipe activity with a toolbar. onCreate binds the views and
 * enables JavaScript on the WebView. It then subscribes to the view model's url LiveData so each
 * posted URL is loaded, and requests the URL for the intent's optional jump id. Insets become top
 * padding on the app bar and bottom padding on the root view.
 */
package app.sky.duck.ui.feedback

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import app.sky.duck.R
import app.sky.duck.di.getDiamond
import app.sky.duck.ui.core.CoreBackSwipeActivity
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import kotlin.LazyThreadSafetyMode

class FeedbackActivity : CoreBackSwipeActivity(R.layout.activity_feedback) {

    companion object {
        /**
         * The jump id may be null, and the URL is then requested without a jump.
         */
        fun createIntent(context: Context, jumpId: String? = null): Intent =
            Intent(context, FeedbackActivity::class.java).apply {
                putExtra(JUMP_ID_KEY, jumpId)
            }
    }

    private val jumpId: String? get() = intent?.getStringExtra(JUMP_ID_KEY)
    /**
     * The lazy value is built without locking, so it is only used from the main thread, first in
     * onCreate.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        getDiamond().presentation.feedbackViewModel(this)
    }

    private lateinit var appbar: AppBarLayout
    private lateinit var toolbar: MaterialToolbar
    private lateinit var webView: WebView
    private lateinit var rootView: View

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        appbar = findViewById(R.id.feedback_app_bar)
        toolbar = findViewById(R.id.feedback_tool_bar)
        webView = findViewById(R.id.feedback_web_view)
        rootView = findViewById(R.id.feedback_root_view)

        webView.settings.javaScriptEnabled = true

        viewModel.url.observe(this, { webView.loadUrl(it) })
        viewModel.getUrl(jumpId)

        setupInsetsListener(rootView)
        setupToolbar()
    }

    override fun onRootViewInsetsChanged(left: Int, top: Int, right: Int, bottom: Int) {
        with(appbar) { setPaddingRelative(paddingStart, top, paddingEnd, paddingBottom) }
        with(rootView) { setPaddingRelative(paddingStart, paddingTop, paddingEnd, bottom) }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's up arrow closes the screen through close() instead of the default up
            // navigation.
            android.R.id.home -> {
                close()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

}

private const val JUMP_ID_KEY = "jump_id"
