/*
 * Gson model of one dropzone, holding its position as latitude and longitude. Only type, the
 * coordinates and id are declared non-null.
 */
package dranovel.api.data.config

import com.google.gson.annotations.SerializedName

data class DropzoneData(
    @SerializedName("creatorUserID")
    val creatorUserID: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("type")
    val type: String,
    @SerializedName("lat")
    val lat: Double,
    @SerializedName("lon")
    val lon: Double,
    @SerializedName("country")
    val country: String?,
    @SerializedName("countryID")
    val countryID: String?,
    @SerializedName("_id")
    val id: String
)
