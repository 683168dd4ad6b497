/*
 * Shows a JumpIconsWidget's icons as a nested list; the holder's root RecyclerView is wired once
 * at construction to the shared view pool, the item decoration and its own adapter, and each bind
 * only swaps the adapter's widget list.
 */
package app.sky.duck.presentation.widgets.jump.icons

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.sky.duck.R
import app.sky.duck.presentation.list.WidgetsFactory
import app.sky.duck.presentation.list.WidgetsListAdapter
import app.sky.duck.presentation.list.WidgetsViewPool
import app.sky.duck.presentation.list.decoration.WidgetItemDecoration
import app.sky.duck.presentation.widgets.base.ContainerWidgetViewHolder
import app.sky.duck.presentation.widgets.base.Widget

class JumpIconsViewHolder(
    parent: ViewGroup,
    viewPool: WidgetsViewPool,
    widgetsFactory: WidgetsFactory,
    widgetItemDecoration: WidgetItemDecoration
) : ContainerWidgetViewHolder(
    parent,
    R.layout.widget_icons,
    viewPool,
    widgetsFactory,
    widgetItemDecoration
) {

    /**
     * The layout's root view must be a RecyclerView, or this cast throws when the holder is
     * created.
     */
    private val icons = itemView as RecyclerView
    private val adapter =
        WidgetsListAdapter(
            viewPool,
            widgetsFactory
        )

    init {
        icons.setRecycledViewPool(viewPool)
        icons.adapter = adapter
        icons.addItemDecoration(widgetItemDecoration)
    }

    override fun bind(widget: Widget) {
        // Any widget other than JumpIconsWidget throws ClassCastException here.
        widget as JumpIconsWidget
        adapter.widgets = widget.icons
    }
}
