/*
 * Wraps the JSON "leaderboards" array so Gson can read it as LeaderboardData entries.
 */
package dranovel.api.data.leaderboard

import com.google.gson.annotations.SerializedName

data class Leaderboards(
    @SerializedName("leaderboards")
    val leaderboards: List<LeaderboardData>,
)
