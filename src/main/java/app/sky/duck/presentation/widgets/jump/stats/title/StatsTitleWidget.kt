/*
 * A single shared header item which, being an object, matches in both identity and content only
 * itself.
 */
package app.sky.duck.presentation.widgets.jump.stats.title

import app.sky.duck.presentation.widgets.base.Widget

object StatsTitleWidget : Widget() {
    override fun isSame(other: Widget): Boolean {
        return this == other
    }

    override fun isSameContent(other: Widget): Boolean {
        return this == other
    }
}
