/*
 * Maps bottom-navigation selections to one of five page fragments and swaps the chosen one into
 * the container view. onNavigationItemSelected turns the menu item id into a list index, and
 * showFragmentWithIndex then replaces the container's fragment through the given FragmentManager.
 */
package app.sky.duck.ui.navigation

import android.view.MenuItem
import android.view.Window

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import app.sky.duck.R
import app.sky.duck.ui.pages.base.BasePageFragment
import app.sky.duck.ui.pages.feed.FeedFragment
import app.sky.duck.ui.pages.leaderboard.LeaderboardFragment
import app.sky.duck.ui.pages.other.OtherFragment
import app.sky.duck.ui.pages.profile.ProfileFragment
import app.sky.duck.ui.pages.recording.RecordingFragment

import com.google.android.material.bottomnavigation.BottomNavigationView

class NavigationController(
    private val fragmentManager: FragmentManager,
    activity: FragmentActivity
) : BottomNavigationView.OnNavigationItemSelectedListener {

    private val window: Window = activity.window

    /**
     * Each page is created once with the controller and reused on every switch. The list order
     * must match the indices assigned in onNavigationItemSelected.
     */
    private val fragments: List<BasePageFragment> = listOf(
        FeedFragment(),
        LeaderboardFragment(),
        RecordingFragment(),
        ProfileFragment(),
        OtherFragment()
    )

    /**
     * An index outside 0..4 throws from the list lookup.
     */
    fun showFragmentWithIndex(index: Int) {
        val fragment = fragments[index]
        // Compares by instance, so reselecting the page already shown commits no transaction. For
        // example, choosing index 0 while FeedFragment is in the container does nothing.
        if (fragment != fragmentManager.findFragmentById(R.id.container)) {
            fragmentManager.beginTransaction()
                .replace(R.id.container, fragment)
                .commit()
        }
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val index: Int = when (item.itemId) {
            R.id.feed -> 0
            R.id.leaderboard -> 1
            R.id.recording -> 2
            R.id.profile -> 3
            R.id.more -> 4
            else -> error("Unknown item id ${item.itemId}")
        }
        showFragmentWithIndex(index)
        // Returning true lets the bottom bar mark the item as selected.
        return true
    }
}
