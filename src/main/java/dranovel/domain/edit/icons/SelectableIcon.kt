/*
 * An icon paired with whether its id is currently selected.
 */
package dranovel.domain.edit.icons

import dranovel.data.data.config.dict.Icon

data class SelectableIcon(
    val icon: Icon,
    val isSelected: Boolean
)
