/*
 * Base for view holders that host child widgets, keeping a view pool, widget factory and item
 * decoration for subclasses to use. Either constructor takes a ready view or inflates a layout and
 * then delegates, so all three fields are set before subclass code runs.
 */
package app.sky.duck.presentation.widgets.base

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.sky.duck.presentation.list.WidgetsFactory
import app.sky.duck.presentation.list.WidgetsViewPool
import app.sky.duck.presentation.list.decoration.WidgetItemDecoration
import app.sky.duck.util.inflate

abstract class ContainerWidgetViewHolder : WidgetViewHolder {

    protected val viewPool: WidgetsViewPool
    protected val widgetsFactory: WidgetsFactory
    protected val widgetItemDecoration: WidgetItemDecoration

    constructor(
        itemView: View,
        viewPool: WidgetsViewPool,
        widgetsFactory: WidgetsFactory,
        widgetItemDecoration: WidgetItemDecoration
    ) : super(itemView) {
        this.viewPool = viewPool
        this.widgetsFactory = widgetsFactory
        this.widgetItemDecoration = widgetItemDecoration
    }

    /**
     * Inflates the layout against parent, then delegates to the view-based constructor.
     */
    constructor(
        parent: ViewGroup,
        @LayoutRes layout: Int,
        viewPool: WidgetsViewPool,
        widgetsFactory: WidgetsFactory,
        widgetItemDecoration: WidgetItemDecoration
    ) : this(parent.inflate(layout), viewPool, widgetsFactory, widgetItemDecoration)
}
