/*
 * Hosts the settings screen inside a back-swipe base activity. onCreate looks up the app bar,
 * toolbar and root view, registers the root view for inset callbacks, then installs the toolbar as
 * the action bar. The views are found first because onRootViewInsetsChanged writes to the lateinit
 * appbar and rootView fields and would throw if they were unset. Inset changes pad the app bar at
 * the top and the root view at the bottom.
 */
package app.sky.duck.ui.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import app.sky.duck.R
import app.sky.duck.ui.core.CoreBackSwipeActivity

class SettingsActivity: CoreBackSwipeActivity(R.layout.activity_settings) {
    companion object {
        fun createIntent(context: Context): Intent = Intent(context, SettingsActivity::class.java)
    }

    private lateinit var appbar: AppBarLayout
    private lateinit var rootView: View
    private lateinit var toolbar: MaterialToolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        appbar = findViewById(R.id.settings_app_bar)
        toolbar = findViewById(R.id.settings_tool_bar)
        rootView = findViewById(R.id.settings_root_view)

        setupInsetsListener(rootView)
        setupToolbar()
    }

    private fun setupToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when(item.itemId) {
        // The Up arrow calls the base class's close() instead of finish() and reports the item as
        // handled.
        android.R.id.home -> { close(); true }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onRootViewInsetsChanged(left: Int, top: Int, right: Int, bottom: Int) {
        // Only the top inset is applied to the app bar, and its other padding is kept; left and
        // right insets are ignored here.
        appbar.setPaddingRelative(appbar.paddingStart, top, appbar.paddingEnd, appbar.paddingBottom)
        rootView.setPaddingRelative(rootView.paddingStart, rootView.paddingTop, rootView.paddingEnd, bottom)
    }
}
