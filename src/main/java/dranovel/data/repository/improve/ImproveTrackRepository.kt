/*
 * Improves raw GPS tracks and computes stats for improved tracks through JumpyLib, with all work
 * moved to Dispatchers.Default. improveTrack passes the library's output bytes to
 * getImprovedTrackFromBytes, which parses them as a TrackImprovedProto. The stats overloads accept
 * either an ImprovedTrack or its bytes and convert the library result with
 * ImprovedTrackStatsMapper. A status of 0 means success. Any other status, missing bytes or
 * exception makes the call return null, and exceptions are logged first.
 */
package dranovel.data.repository.improve

import app.sky.jumpy.gps.JumpyLib
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import dranovel.core.debug.Debug
import dranovel.data.data.proto.ImprovedTrack
import dranovel.data.data.proto.RawTrack
import dranovel.data.data.proto.stats.ImprovedTrackStats
import dranovel.data.mapper.proto.stats.ImprovedTrackStatsMapper
import dranovel.proto.TrackImproved

class ImproveTrackRepository(
  private val mapper: ImprovedTrackStatsMapper,
  private val debug: Debug,
) {
  suspend fun improveTrack(rawTrack: RawTrack): ImprovedTrack? = withContext(Dispatchers.Default) {
    val rawBytes = rawTrack.track.toByteArray()
    try {
      val result = JumpyLib.improvedDataFrom(rawBytes)
      // A non-zero status returns null without logging.
      if (result.status != 0) return@withContext null
      getImprovedTrackFromBytes(result.result)
    } catch (e: Exception) {
      debug.warning(e)
      null
    }
  }

  suspend fun getImprovedTrackFromBytes(bytes: ByteArray?): ImprovedTrack? =
    withContext(Dispatchers.Default) {
      try {
        // Null input, such as an empty library result, yields null.
        if (bytes != null) {
          val track = TrackImproved.TrackImprovedProto.parseFrom(bytes)
          if (track != null) return@withContext ImprovedTrack(track)
        }
        return@withContext null
      } catch (e: Exception) {
        debug.warning(e)
        return@withContext null
      }
    }

  suspend fun getImprovedTrackStats(improvedTrack: ImprovedTrack): ImprovedTrackStats? =
    withContext(Dispatchers.Default) {
      // Delegates to the byte overload; the nested withContext stays on the same dispatcher.
      getImprovedTrackStats(improvedTrack.bytes)
    }

  suspend fun getImprovedTrackStats(improvedTrackBytes: ByteArray): ImprovedTrackStats? =
    withContext(Dispatchers.Default) {
      try {
        val result = JumpyLib.statsForTrack(improvedTrackBytes)
        // If status is 0 but result is null, the !! throws, and the catch below logs that and
        // returns null.
        if (result.status == 0) return@withContext mapper.map(result.result!!)
        return@withContext null
      } catch (e: Exception) {
        debug.warning(e)
        return@withContext null
      }
    }
}
