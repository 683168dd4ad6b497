/*
 * Gson model of the config payload, in which the dictionaries may be absent.
 */
package dranovel.api.data.config

import com.google.gson.annotations.SerializedName

data class ConfigData(
    @SerializedName("dictionaries")
    val dictionaries: Dictionaries?,
    @SerializedName("dictionariesTimestamp")
    val dictionariesTimestamp: Long
)
