/*
 * Shows the statistics header from its layout alone, so bind sets nothing because the header
 * carries no per-item data.
 */
package app.sky.duck.presentation.widgets.jump.stats.title

import android.view.ViewGroup
import app.sky.duck.R
import app.sky.duck.presentation.widgets.base.Widget
import app.sky.duck.presentation.widgets.base.WidgetViewHolder

class StatsTitleViewHolder(parent: ViewGroup) : WidgetViewHolder(parent, R.layout.widge_stats_tile) {

    override fun bind(widget: Widget) {

    }
}
