/*
 * Immutable value holder for one icon record, compared by all six fields.
 */
package dranovel.data.data.config.dict

data class Icon(
    val categoryID: String,
    val name: String,
    val iconURL: String,
    val weight: Int,
    val sort: Int,
    val id: String
)
