/*
 * Base RecyclerView holder for widgets; subclasses must bind full widgets, while payload binding
 * throws unless overridden.
 */
package app.sky.duck.presentation.widgets.base

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import app.sky.duck.presentation.list.OnWidgetActionListener
import app.sky.duck.util.inflate

abstract class WidgetViewHolder : RecyclerView.ViewHolder {

    /**
     * Public and nullable, so it may be assigned after construction and callers must handle null.
     */
    var onWidgetActionListener: OnWidgetActionListener? = null

    constructor(itemView: View) : super(itemView)

    constructor(parent: ViewGroup, @LayoutRes layout: Int) : this(parent.inflate(layout))

    abstract fun bind(widget: Widget)

    open fun bind(widget: Widget, payload: Any) {
        throw IllegalStateException("This widget does not use payload")
    }
}
