// Stand-in for Firebase Crashlytics: logs what would be reported and sends nothing.
package com.google.firebase.crashlytics

import android.util.Log

class FirebaseCrashlytics private constructor() {
    /**
     * This stub only writes a debug log line, and setUserId and setCustomKey do the same; the real
     * Crashlytics stores the exception as a non-fatal report to send.
     */
    fun recordException(throwable: Throwable) {
        Log.d(TAG, "recordException: $throwable")
    }

    fun setUserId(identifier: String) {
        Log.d(TAG, "setUserId: $identifier")
    }

    fun setCustomKey(key: String, value: Boolean) {
        Log.d(TAG, "setCustomKey: $key=$value")
    }

    companion object {
        private const val TAG = "FirebaseCrashlytics"
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance() = instance
    }
}
