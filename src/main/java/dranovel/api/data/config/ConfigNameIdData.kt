/*
 * Name and identifier pair, with the id read from the _id key.
 */
package dranovel.api.data.config

import com.google.gson.annotations.SerializedName

data class ConfigNameIdData(
    @SerializedName("name")
    val name: String,
    @SerializedName("_id")
    val id: String
)
