/*
 * Shows the leaderboard page and keeps its app bar clear of the system bars by turning the root
 * view's top inset into the app bar's top padding.
 */
package app.sky.duck.ui.pages.leaderboard

import android.os.Bundle
import android.view.View

import app.sky.duck.R
import app.sky.duck.ui.pages.base.BasePageFragment

import com.google.android.material.appbar.AppBarLayout

class LeaderboardFragment : BasePageFragment(R.layout.fragment_leaderboard) {

    private lateinit var appBarLayout: AppBarLayout

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        appBarLayout = view.findViewById(R.id.leaderboard_app_bar)
    }

    /**
     * Only the top inset is used. Start, end and bottom padding keep their current values, so each
     * call replaces the top padding rather than adding to it.
     */
    override fun onRootViewInsetsChanged(left: Int, top: Int, right: Int, bottom: Int) {
        appBarLayout.setPaddingRelative(
            appBarLayout.paddingStart,
            top,
            appBarLayout.paddingEnd,
            appBarLayout.paddingBottom
        )
    }
}
