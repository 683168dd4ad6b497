/*
 * Converts a Date's millisecond time to Unix seconds, dropping the millisecond remainder.
 */
package app.sky.duck.util

import java.util.Date

val Date.timestamp: Long
    get() = time / 1000L
