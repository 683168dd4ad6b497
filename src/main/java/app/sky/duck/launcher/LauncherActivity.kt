/*
 * Puts MainFragment in the content container and, on every onCreate, asks the launcher view model
 * to sync and preload icons.
 */
package app.sky.duck.launcher

import android.os.Bundle
import androidx.fragment.app.commit
import app.sky.duck.di.getDiamond
import app.sky.duck.ui.MainFragment
import app.sky.duck.ui.core.CoreActivity

class LauncherActivity: CoreActivity() {

    /**
     * Built from getDiamond on first use; NONE means no locking, so touch it from one thread.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        getDiamond().presentation.launcherViewModel(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated activity gets its fragment back, so this check avoids stacking a second
        // MainFragment.
        if (supportFragmentManager.findFragmentById(android.R.id.content) == null) {
            supportFragmentManager.commit {
                replace(android.R.id.content, MainFragment())
            }
        }

        viewModel.sync()
        viewModel.preloadIcons()
    }
}
