/*
 * A single loading item that equals only itself, and whose createPayload returns null, so no
 * change payload is given for it.
 */
package app.sky.duck.presentation.widgets.loading

import app.sky.duck.presentation.widgets.base.Widget

object FullscreenLoadingWidget : Widget() {
    override fun isSame(other: Widget): Boolean {
        return this == other
    }

    override fun isSameContent(other: Widget): Boolean {
        return this == other
    }

    override fun createPayload(other: Widget): Any? = null
}
