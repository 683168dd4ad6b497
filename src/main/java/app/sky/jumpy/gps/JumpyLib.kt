/*
 * Binds native functions, loaded on first use of the object; each takes a byte array and returns a
 * result that carries a status.
 */
package app.sky.jumpy.gps

import app.sky.jumpy.gps.data.ByteArrayResult
import app.sky.jumpy.gps.data.JumpGraphDataResult
import app.sky.jumpy.gps.stats.JumpStatsResult

object JumpyLib {

  init {
    System.loadLibrary("native-lib")
  }

  const val STATUS_OK = 0

  external fun improvedDataFrom(rawData: ByteArray): ByteArrayResult

  external fun statsForTrack(improvedData: ByteArray): JumpStatsResult

  external fun graphDataForTrack(improvedData: ByteArray): JumpGraphDataResult
}
