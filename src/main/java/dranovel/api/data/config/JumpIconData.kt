/*
 * A named, sortable group whose "icons" JSON array Gson turns into IconData objects.
 */
package dranovel.api.data.config

import com.google.gson.annotations.SerializedName

data class JumpIconData(
    @SerializedName(value = "_id")
    val id: String,
    @SerializedName(value = "name")
    val name: String,
    @SerializedName(value = "sort")
    val sort: Int,
    @SerializedName("icons")
    val icons: List<IconData>,
)
