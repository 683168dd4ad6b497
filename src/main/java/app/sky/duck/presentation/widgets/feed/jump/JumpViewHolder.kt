/*
 * Binds a JumpWidget into a card with title text, time text and a nested list of icon widgets. The
 * nested list uses the same view pool, factory and item decoration as the outer list, so icon
 * views can be recycled between cards. A full bind sets every field. A payload bind reads the
 * Payload built by JumpWidget.createPayload and updates only the fields it flags.
 */
package app.sky.duck.presentation.widgets.feed.jump

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.sky.duck.R
import app.sky.duck.presentation.list.WidgetsFactory
import app.sky.duck.presentation.list.WidgetsListAdapter
import app.sky.duck.presentation.list.WidgetsViewPool
import app.sky.duck.presentation.list.decoration.WidgetItemDecoration
import app.sky.duck.presentation.widgets.base.ContainerWidgetViewHolder
import app.sky.duck.presentation.widgets.base.Widget

import com.google.android.material.textview.MaterialTextView

class JumpViewHolder(
    parent: ViewGroup,
    viewPool: WidgetsViewPool,
    widgetsFactory: WidgetsFactory,
    widgetItemDecoration: WidgetItemDecoration
) : ContainerWidgetViewHolder(
    parent,
    R.layout.widget_jump,
    viewPool,
    widgetsFactory,
    widgetItemDecoration
) {

    private val adapter = WidgetsListAdapter(viewPool, widgetsFactory)

    private val title: MaterialTextView = itemView.findViewById(R.id.title)
    private val time: MaterialTextView = itemView.findViewById(R.id.time)
    private val icons = itemView.findViewById<RecyclerView>(R.id.icons).apply {
        setRecycledViewPool(viewPool)
        adapter = this@JumpViewHolder.adapter
        addItemDecoration(widgetItemDecoration)
        // With no item animator, replacing the icon list on a rebind updates the nested rows
        // without change animations.
        itemAnimator = null
    }

    init {
        itemView.setOnClickListener {
            onWidgetActionListener?.onWidgetClick(adapterPosition)
        }
    }

    override fun bind(widget: Widget) {
        widget as JumpWidget
        title.text = widget.title
        time.text = widget.time
        adapter.widgets = widget.icons
    }

    /**
     * Each flag is checked on its own, so a payload with every flag false leaves the views
     * unchanged.
     */
    override fun bind(widget: Widget, payload: Any) {
        widget as JumpWidget
        payload as Payload

        if (payload.updateTime) {
            time.text = widget.time
        }
        if (payload.updateTitle) {
            title.text = widget.title
        }
        if (payload.updateIcons) {
            adapter.widgets = widget.icons
        }
    }
}
