/*
 * Dropzone entry with coordinates, type, and optional creator and country fields; id and name are
 * non-null.
 */
package dranovel.data.data.config.dict

data class Dropzone(
    val creatorUserID: String?,
    val name: String,
    val type: String,
    val lat: Double,
    val lon: Double,
    val country: String?,
    val countryID: String?,
    val id: String,
)
