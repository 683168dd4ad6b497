/*
 * Keeps one Long sync timestamp in private SharedPreferences. A read returns 0 until a value has
 * been written, and each write is applied in the background.
 */
package dranovel.data.repository.sync

import android.app.Application
import android.content.Context

private const val PREFS_NAME = "jumps_prefs"

private const val LAST_UPDATE_TIMESTAMP_KEY = "key_last_update_timestamp"

class JumpsPreferences(application: Application) {

    private val preferences = application.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun getLastUpdateTimestamp(): Long {
        // Zero is the fallback when no timestamp has been stored yet.
        return preferences.getLong(LAST_UPDATE_TIMESTAMP_KEY, 0L)
    }

    fun setLastUpdateTimestamp(timestamp: Long) {
        preferences.edit().putLong(LAST_UPDATE_TIMESTAMP_KEY, timestamp).apply()
    }
}
