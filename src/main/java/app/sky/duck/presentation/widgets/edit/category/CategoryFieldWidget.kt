/*
 * Holds the icon list of a category field.
 */
package app.sky.duck.presentation.widgets.edit.category

import app.sky.duck.presentation.widgets.base.Widget
import app.sky.duck.presentation.widgets.icon.single.IconWidget

class CategoryFieldWidget(
    val icons: List<IconWidget>
) : Widget(){
    /**
     * Any two CategoryFieldWidgets count as the same item, and only the icon lists decide whether
     * the content differs.
     */
    override fun isSame(other: Widget): Boolean {
        return other is CategoryFieldWidget
    }

    override fun isSameContent(other: Widget): Boolean {
        return icons == (other as CategoryFieldWidget).icons
    }
}
