/*
 * Holds one icon record that Gson reads from JSON, with each property bound to its @SerializedName
 * key and "_id" filling id.
 */
package dranovel.api.data.config

import com.google.gson.annotations.SerializedName

data class IconData(
    @SerializedName(value = "categoryID")
    val categoryID: String,
    @SerializedName(value = "name")
    val name: String,
    @SerializedName(value = "iconURL")
    val iconURL: String,
    @SerializedName(value = "weight")
    val weight: Int,
    @SerializedName(value = "sort")
    val sort: Int,
    @SerializedName(value = "_id")
    val id: String,
)
