/*
 * Immutable record grouping an ordered list of Icon values under an id.
 */
package dranovel.data.data.config.dict

data class JumpIcon(
    val id: String,
    val name: String,
    val sort: Int,
    val icons: List<Icon>
)
