/*
 * log writes info lines to Logcat under one tag; a string warning is wrapped in a RuntimeException
 * for the throwable overload.
 */
package app.sky.duck.util

import android.util.Log

object Debug {
    private const val TAG = "Dranovel"

    fun isDebugBuild(): Boolean {
        return false
    }

    fun warning(throwable: Throwable) {
    }

    fun warning(message: String) {
        warning(RuntimeException(message))
    }

    fun log(message: String) {
        Log.i(TAG, message)
    }
}
