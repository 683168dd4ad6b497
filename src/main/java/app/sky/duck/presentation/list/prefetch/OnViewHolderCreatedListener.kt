/*
 * Callback that receives each widget view holder once it has been created.
 */
package app.sky.duck.presentation.list.prefetch

import app.sky.duck.presentation.widgets.base.WidgetViewHolder

interface OnViewHolderCreatedListener {

    fun onViewHolderCreated(viewHolder: WidgetViewHolder)
}
