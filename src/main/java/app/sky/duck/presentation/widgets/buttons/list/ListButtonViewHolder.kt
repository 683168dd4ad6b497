/*
 * Shows a list button's text and reports clicks on the whole row to the action listener, passing
 * the holder's adapter position.
 */
package app.sky.duck.presentation.widgets.buttons.list

import android.view.ViewGroup
import app.sky.duck.R
import app.sky.duck.presentation.widgets.base.Widget
import app.sky.duck.presentation.widgets.base.WidgetViewHolder
import com.google.android.material.textview.MaterialTextView

internal class ListButtonViewHolder(parent: ViewGroup) : WidgetViewHolder(parent, R.layout.widget_list_button) {

    private val text: MaterialTextView = itemView.findViewById(R.id.item_text)

    init {
        // The listener is read at click time, so one assigned after construction still gets
        // clicks.
        itemView.setOnClickListener { onWidgetActionListener?.onWidgetClick(adapterPosition) }
    }

    override fun bind(widget: Widget) {
        widget as ListButtonWidget
        text.text = widget.text
    }
}
