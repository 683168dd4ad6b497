/*
 * Aircraft dictionary entry: an identifier plus a display name.
 */
package dranovel.data.data.config.dict

data class Aircraft(
    val id: String,
    val name: String,
)
