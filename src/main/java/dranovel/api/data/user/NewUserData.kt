/*
 * Gson-mapped pair of a token string and the JSON "_id" value.
 */
package dranovel.api.data.user

import com.google.gson.annotations.SerializedName

data class NewUserData(
    @SerializedName("token")
    val token: String,
    @SerializedName("_id")
    val id: String,
)
