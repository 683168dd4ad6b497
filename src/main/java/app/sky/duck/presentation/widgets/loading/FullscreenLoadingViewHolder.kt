/*
 * Shows a fullscreen loading indicator from its layout alone, so bind does nothing because the
 * item has no data to apply.
 */
package app.sky.duck.presentation.widgets.loading

import android.view.ViewGroup
import app.sky.duck.R
import app.sky.duck.presentation.widgets.base.Widget
import app.sky.duck.presentation.widgets.base.WidgetViewHolder

class FullscreenLoadingViewHolder(parent: ViewGroup) : WidgetViewHolder(parent, R.layout.widget_fullscreen_loading) {

    override fun bind(widget: Widget) {

    }
}
