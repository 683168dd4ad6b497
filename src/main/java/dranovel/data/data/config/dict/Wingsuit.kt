/*
 * Immutable id and name pair, compared by both fields as a data class.
 */
package dranovel.data.data.config.dict

data class Wingsuit(val id: String, val name: String)
