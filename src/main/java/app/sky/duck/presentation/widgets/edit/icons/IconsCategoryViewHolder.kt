/*
 * Binds an IconsCategoryWidget's icons to the item's grid view and forwards icon taps from that
 * grid to the holder's onWidgetActionListener. The holder registers as the grid's listener once,
 * at construction, so each bind only replaces the icon list.
 */
package app.sky.duck.presentation.widgets.edit.icons

import android.view.ViewGroup
import app.sky.duck.R
import app.sky.duck.presentation.widgets.base.Widget
import app.sky.duck.presentation.widgets.base.WidgetViewHolder
import app.sky.duck.presentation.widgets.edit.icons.selectable.OnIconClickListener
import app.sky.duck.presentation.widgets.edit.icons.selectable.SelectableIconGridView
import dranovel.domain.edit.icons.SelectableIcon

class IconsCategoryViewHolder(parent: ViewGroup) :
    WidgetViewHolder(parent, R.layout.widget_icons_category), OnIconClickListener {

    /**
     * The item layout's root view must be the grid itself for this cast to succeed.
     */
    private val iconGrid: SelectableIconGridView = itemView as SelectableIconGridView

    init {
        iconGrid.onIconClickListener = this
    }

    override fun bind(widget: Widget) {
        val categoryWidget = widget as IconsCategoryWidget
        iconGrid.icons = categoryWidget.icons
    }

    override fun onIconClick(icon: SelectableIcon) {
        onWidgetActionListener?.onIconClick(icon)
    }

}
