/*
 * Binds a widget's title and value strings to two text views, which are looked up once when the
 * holder is created.
 */
package app.sky.duck.presentation.widgets.jump.info

import android.view.ViewGroup
import app.sky.duck.R
import app.sky.duck.presentation.widgets.base.Widget
import app.sky.duck.presentation.widgets.base.WidgetViewHolder
import com.google.android.material.textview.MaterialTextView

class JumpInfoRowViewHolder(parent: ViewGroup) : WidgetViewHolder(parent, R.layout.widget_jump_info_row) {

    private val title: MaterialTextView = itemView.findViewById(R.id.info_row_title)
    private val value: MaterialTextView = itemView.findViewById(R.id.info_row_value)

    override fun bind(widget: Widget) {
        // Only JumpInfoRowWidget may reach this holder; any other widget type throws here.
        widget as JumpInfoRowWidget

        title.text = widget.title
        value.text = widget.value
    }
}
