@file:JvmName("DebugImplKt")

package app.sky.duck.core.debug

/**
 * One tag for all Log output, so a single logcat filter shows everything.
 */
internal const val LOG_TAG = "Dranovel"
