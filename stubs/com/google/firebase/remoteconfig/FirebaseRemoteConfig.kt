// Stand-in for Firebase Remote Config: answers from the in-app defaults; there is no server to fetch from.
package com.google.firebase.remoteconfig

import android.content.Context
import android.content.res.XmlResourceParser
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.xmlpull.v1.XmlPullParser

class FirebaseRemoteConfig private constructor() {
    @Volatile
    private var settings: FirebaseRemoteConfigSettings? = null

    @Volatile
    private var defaults: Map<String, String> = emptyMap()

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    /**
     * Reads the `<defaultsMap><entry><key/><value/></entry></defaultsMap>` XML resource at once.
     */
    fun setDefaultsAsync(resourceId: Int): Task<Void?> {
        defaults = readDefaults(applicationContext().resources.getXml(resourceId))
        return Tasks.forResult(null)
    }

    /**
     * Completes at once with false: nothing new was fetched, so nothing was activated.
     */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    /**
     * "true" or "1" (any case) is true; a missing key is false.
     */
    fun getBoolean(key: String): Boolean {
        val value = defaults[key]?.trim() ?: return false
        return value.equals("true", ignoreCase = true) || value == "1"
    }

    private fun readDefaults(parser: XmlResourceParser): Map<String, String> {
        val result = HashMap<String, String>()
        var key: String? = null
        var value: String? = null
        parser.use {
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                when (parser.eventType) {
                    XmlPullParser.START_TAG -> when (parser.name) {
                        "entry" -> { key = null; value = null }
                        "key" -> key = parser.nextText()
                        "value" -> value = parser.nextText()
                    }
                    XmlPullParser.END_TAG -> if (parser.name == "entry") {
                        val k = key
                        val v = value
                        if (k != null && v != null) result[k] = v
                    }
                }
            }
        }
        return result
    }

    internal companion object {
        val instance by lazy { FirebaseRemoteConfig() }

        /**
         * Firebase finds the application itself instead of being handed a Context. The
         * application is taken from ActivityThread (hidden API, reached by reflection), which on a
         * phone and under Robolectric is set before Application.onCreate; a ContentProvider would
         * not do, as Robolectric creates none.
         */
        fun applicationContext(): Context =
            Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context?
                ?: throw IllegalStateException("No application to read the Remote Config defaults from")
    }
}
