/*
 * Binds one statistics row: the title, freefall and canopy text views are looked up once when the
 * holder is built, and each bind copies the three strings of a StatsRowWidget into them.
 */
package app.sky.duck.presentation.widgets.jump.stats.row

import android.view.ViewGroup
import app.sky.duck.R
import app.sky.duck.presentation.widgets.base.Widget
import app.sky.duck.presentation.widgets.base.WidgetViewHolder
import com.google.android.material.textview.MaterialTextView

class StatsRowViewHolder(parent: ViewGroup) : WidgetViewHolder(parent, R.layout.widget_stats_row) {

    private val title = itemView.findViewById<MaterialTextView>(R.id.stats_row_title)
    private val freefall = itemView.findViewById<MaterialTextView>(R.id.stats_row_freefall_value)
    private val canopy = itemView.findViewById<MaterialTextView>(R.id.stats_row_canopy_value)

    override fun bind(widget: Widget) {
        // The cast throws ClassCastException if any other widget type reaches this holder.
        widget as StatsRowWidget
        title.text = widget.title
        freefall.text = widget.freefall
        canopy.text = widget.canopy
    }
}
