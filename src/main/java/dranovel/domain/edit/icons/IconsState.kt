/*
 * Snapshot of all icon groups plus the overall selection mode.
 */
package dranovel.domain.edit.icons

data class IconsState(
    val categories: List<Category>,
    val selectionState: Selection
)
