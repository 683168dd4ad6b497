/*
 * One leaderboard read by Gson: its param and unit strings plus its users.
 */
package dranovel.api.data.leaderboard

import com.google.gson.annotations.SerializedName

data class LeaderboardData(
    @SerializedName("param")
    val param: String,
    @SerializedName("unit")
    val unit: String,
    @SerializedName("users")
    val users: List<LeaderboardUserData>,
)
