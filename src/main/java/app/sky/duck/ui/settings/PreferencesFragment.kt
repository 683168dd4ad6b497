/*
 * Builds the settings screen by inflating the preference hierarchy from the preferences XML
 * resource when the fragment creates its preferences.
 */
package app.sky.duck.ui.settings

import android.os.Bundle
import androidx.preference.PreferenceFragmentCompat
import app.sky.duck.R

class PreferencesFragment: PreferenceFragmentCompat() {
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.preferences)
    }
}
