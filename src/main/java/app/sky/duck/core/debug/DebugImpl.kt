/*
 * Implements Debug by recording warnings in Crashlytics as exceptions. In debug builds it also
 * writes each warning and its stack to logcat. log writes only in debug builds, while setUserId
 * and markUser pass their values straight to Crashlytics.
 */
package app.sky.duck.core.debug

import android.util.Log

import com.google.firebase.crashlytics.FirebaseCrashlytics

import dranovel.core.debug.Debug

internal const val LOG_TAG = "Dranovel"

internal class DebugImpl : Debug {
  override fun warning(message: String) {
    warning(RuntimeException(message))
  }

  override fun warning(throwable: Throwable) {
    if (isDebugBuild()) {
      val current = Thread.currentThread()
      // index 3 skips getStackTrace, this method and the warning(String) overload
      val caller = current.stackTrace[3]
      // Keeps the simple class name after the last dot, so a.b.Foo becomes Foo. With no dot,
      // lastIndexOf gives -1 and the whole name is kept.
      val tag = caller.className
        .substring(caller.className.lastIndexOf('.') + 1)
      val stack = throwable.stackTrace

      Log.w(LOG_TAG, "[$tag::${caller.methodName}] ${throwable.javaClass.canonicalName}: ${throwable.message}")
      stack.forEach { entry ->
        Log.w(LOG_TAG, "  at ${entry.className}.${entry.methodName} (${entry.fileName}:${entry.lineNumber})")
      }

      throwable.cause?.let {
        Log.w(LOG_TAG, "Caused by: ")
        warning(it)
      }
    }

    FirebaseCrashlytics.getInstance().recordException(throwable)
  }

  override fun log(message: String) {
    if (isDebugBuild()) {
      Log.i(LOG_TAG, message)
    }
  }

  override fun setUserId(userId: String) {
    FirebaseCrashlytics.getInstance().setUserId(userId)
  }

  override fun markUser(key: String, value: Boolean) {
    FirebaseCrashlytics.getInstance().setCustomKey(key, value)
  }

  override fun isDebugBuild() = false
}
