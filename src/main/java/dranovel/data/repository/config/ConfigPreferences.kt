/*
 * Saves one value, the time of the last config update, in a private SharedPreferences file.
 */
package dranovel.data.repository.config

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

private const val PREFS_NAME = "config_prefs"
private const val LAST_UPDATE_TIMESTAMP_KEY = "key_last_update_timestamp"

class ConfigPreferences(application: Application) {

    private val preferences: SharedPreferences =
        application.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * Reads 0 if nothing was ever stored. Writes use apply, so they are saved asynchronously.
     */
    var lastUpdateTimestamp: Long
        get() = preferences.getLong(LAST_UPDATE_TIMESTAMP_KEY, 0)
        set(value) {
            preferences.edit().putLong(LAST_UPDATE_TIMESTAMP_KEY, value).apply()
        }
}
