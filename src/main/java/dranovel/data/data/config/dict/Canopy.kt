/*
 * Canopy dictionary entry: an identifier plus a display name.
 */
package dranovel.data.data.config.dict

data class Canopy(
    val id: String,
    val name: String,
)
