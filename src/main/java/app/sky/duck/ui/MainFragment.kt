/*
 * Hosts the bottom navigation screen. Item selections go to a NavigationController over the child
 * fragment manager, and the recording tab is selected each time the view is created. Window insets
 * are not consumed; their bottom value becomes the bar's bottom padding.
 */
package app.sky.duck.ui

import android.os.Bundle
import android.view.View
import app.sky.duck.R
import app.sky.duck.ui.core.CoreFragment
import app.sky.duck.ui.navigation.NavigationController
import app.sky.duck.util.setNavigationBarDarkIcons
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlin.LazyThreadSafetyMode
import kotlin.lazy

class MainFragment : CoreFragment(R.layout.fragment_main) {

    private lateinit var bottomNavigation: BottomNavigationView
    /**
     * Lazy, since requireActivity throws before the fragment is attached.
     */
    private val navigationController by lazy(LazyThreadSafetyMode.NONE) {
        NavigationController(childFragmentManager, requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bottomNavigation = view.findViewById(R.id.bottom_navigation)
        bottomNavigation.setOnNavigationItemSelectedListener(navigationController)
        // Selecting after the listener is set lets the controller handle the initial tab.
        bottomNavigation.setSelectedItemId(R.id.recording)
        requireActivity().window.setNavigationBarDarkIcons(true)
    }

    override fun shouldConsumeInsets(): Boolean {
        return false
    }

    override fun onRootViewInsetsChanged(left: Int, top: Int, right: Int, bottom: Int) {
        // Only the bottom padding changes, so the bar clears the system navigation bar.
        bottomNavigation.setPaddingRelative(
            bottomNavigation.paddingStart,
            bottomNavigation.paddingTop,
            bottomNavigation.paddingEnd,
            bottom
        )
    }

}
