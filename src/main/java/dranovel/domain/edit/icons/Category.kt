/*
 * Named icon group whose icons each carry a selection flag.
 */
package dranovel.domain.edit.icons

data class Category(
    val id: String,
    val name: String,
    val icons: List<SelectableIcon>
)
