/*
 * Gson model of the config dictionaries. Each list is nullable, so a missing key leaves null
 * rather than an empty list.
 */
package dranovel.api.data.config

import com.google.gson.annotations.SerializedName

/**
 * The JSON keys "conopies" and "wingsuites" differ from the property names and must match the
 * server exactly.
 */
data class Dictionaries(
    @SerializedName("jumpIcons")
    val jumpIcons: List<JumpIconData>?,
    @SerializedName("dropzones")
    val dropzones: List<DropzoneData>?,
    @SerializedName("conopies")
    val canopies: List<ConfigNameIdData>?,
    @SerializedName("wingsuites")
    val wingsuits: List<ConfigNameIdData>?,
    @SerializedName("aircrafts")
    val aircrafts: List<ConfigNameIdData>?,
    @SerializedName("countries")
    val countries: List<ConfigNameIdData>?
)
