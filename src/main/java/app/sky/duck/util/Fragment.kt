package app.sky.duck.util

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

/**
 * Casts the activity to `AppCompatActivity` and promises a non-null value.
 *
 * @exception IllegalStateException if there is no attached activity
 */
fun Fragment.requireAppCompatActivity(): AppCompatActivity {
    // Throws ClassCastException if the host activity is not an AppCompatActivity.
    return requireActivity() as AppCompatActivity
}

/**
 * @exception IllegalStateException if there is no attached activity
 *
 * @see AppCompatActivity.setSupportActionBar
 */
fun Fragment.setSupportActionBar(toolbar: Toolbar?) {
    requireAppCompatActivity().setSupportActionBar(toolbar)
}

/**
 * @exception IllegalStateException if there is no attached activity
 *
 * @see Activity.setTitle
 */
fun Fragment.hideTitle() {
    // Changes the host activity's title, which affects every fragment shown in that activity.
    requireActivity().title = ""
}
