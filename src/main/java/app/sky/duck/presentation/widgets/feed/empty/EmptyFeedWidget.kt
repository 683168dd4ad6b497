/*
 * This single shared instance marks an empty feed, so identity and content checks both reduce to
 * equality with it.
 */
package app.sky.duck.presentation.widgets.feed.empty

import app.sky.duck.presentation.widgets.base.Widget

object EmptyFeedWidget : Widget() {

    override fun isSame(other: Widget): Boolean {
        return this == other
    }

    override fun isSameContent(other: Widget): Boolean {
        return this == other
    }
}
