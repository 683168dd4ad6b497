/*
 * Country dictionary entry: an identifier plus a display name.
 */
package dranovel.data.data.config.dict

data class Country(
    val id: String,
    val name: String,
)
