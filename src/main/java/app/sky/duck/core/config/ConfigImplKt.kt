@file:JvmName("ConfigImplKt")

package app.sky.duck.core.config

internal const val SHOULD_CROP_TRACK = "crop_track_android_enabled"

/**
 * The value is in seconds, so 3600 limits remote fetches to once an hour.
 */
internal const val DEFAULT_FETCH_INTERVAL = 3600L
