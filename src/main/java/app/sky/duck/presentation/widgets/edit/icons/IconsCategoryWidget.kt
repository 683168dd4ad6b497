/*
 * Item model for one icon category: isSame matches items by categoryId, and isSameContent decides
 * whether a matched item needs rebinding by comparing the icon lists in order.
 */
package app.sky.duck.presentation.widgets.edit.icons

import app.sky.duck.presentation.widgets.base.Widget
import dranovel.domain.edit.icons.SelectableIcon

class IconsCategoryWidget(
    val categoryId: String,
    val icons: List<SelectableIcon>,
) : Widget() {

    override fun isSame(other: Widget): Boolean {
        return if (other is IconsCategoryWidget) categoryId == other.categoryId else false
    }

    override fun isSameContent(other: Widget): Boolean {
        return if (other is IconsCategoryWidget) icons == other.icons else false
    }

}
