/*
 * Shows a CategoryFieldWidget as a clickable row that holds a nested RecyclerView of icon widgets.
 * The nested list shares the outer holder's view pool, factory and decoration, so icon views can
 * be recycled between lists. Each bind swaps in the widget's icon list.
 */
package app.sky.duck.presentation.widgets.edit.category

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.sky.duck.R
import app.sky.duck.presentation.list.WidgetsFactory
import app.sky.duck.presentation.list.WidgetsListAdapter
import app.sky.duck.presentation.list.WidgetsViewPool
import app.sky.duck.presentation.list.decoration.WidgetItemDecoration
import app.sky.duck.presentation.widgets.base.ContainerWidgetViewHolder
import app.sky.duck.presentation.widgets.base.Widget

class CategoryFieldViewHolder(
    parent: ViewGroup,
    viewPool: WidgetsViewPool,
    widgetsFactory: WidgetsFactory,
    widgetItemDecoration: WidgetItemDecoration
) : ContainerWidgetViewHolder(parent, R.layout.widget_category, viewPool, widgetsFactory, widgetItemDecoration){

    private val icons: RecyclerView = itemView.findViewById(R.id.icons)
    private val adapter = WidgetsListAdapter(viewPool, widgetsFactory)

    init {
        with(icons) {
            setRecycledViewPool(viewPool)
            // The qualifier is needed because inside with(icons) a bare adapter would mean the
            // RecyclerView's own adapter property.
            adapter = this@CategoryFieldViewHolder.adapter
            addItemDecoration(widgetItemDecoration)
        }

        // Clicks on the whole row report this field's position, not an icon's.
        itemView.setOnClickListener {
            onWidgetActionListener?.onWidgetClick(adapterPosition)
        }
    }

    override fun bind(widget: Widget) {
        val categoryWidget = widget as CategoryFieldWidget

        adapter.widgets = categoryWidget.icons
    }
}
