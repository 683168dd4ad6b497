/*
 * Unix-seconds view of a Date; integer division drops milliseconds, so 1999 ms gives 1.
 */
package dranovel.core

import java.util.Date

val Date.timestamp: Long
    get() = this.time / 1000
