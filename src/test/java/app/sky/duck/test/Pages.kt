package app.sky.duck.test

import android.os.Looper
import app.sky.duck.R
import app.sky.duck.launcher.LauncherActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Starts the app at its launcher and opens the bottom navigation's page [itemId]. */
fun launchPage(itemId: Int): LauncherActivity {
  val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
  launcher.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = itemId
  shadowOf(Looper.getMainLooper()).idle()
  return launcher
}
