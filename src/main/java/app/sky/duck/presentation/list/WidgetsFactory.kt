/*
 * Contract for turning widgets into view type integers, and those integers into view holders that
 * share one view pool.
 */
package app.sky.duck.presentation.list

import android.view.ViewGroup

import app.sky.duck.presentation.widgets.base.Widget
import app.sky.duck.presentation.widgets.base.WidgetViewHolder

interface WidgetsFactory {
	fun getItemViewType(widget: Widget): Int
	fun createViewHolder(parent: ViewGroup, viewType: Int, viewPool: WidgetsViewPool): WidgetViewHolder
}
