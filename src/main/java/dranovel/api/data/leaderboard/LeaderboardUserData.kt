/*
 * One leaderboard user read by Gson, where avatar comes from "avatarURL" and, unlike the other
 * fields, may be null.
 */
package dranovel.api.data.leaderboard

import com.google.gson.annotations.SerializedName

data class LeaderboardUserData(
    @SerializedName("_id")
    val id: String,
    @SerializedName("count")
    val count: Double,
    @SerializedName("name")
    val name: String,
    @SerializedName("avatarURL")
    val avatar: String?,
) {
}
