/*
 * A search result whose id fixes its identity and whose name is its only displayed content.
 */
package app.sky.duck.presentation.widgets.search.oneline

import app.sky.duck.presentation.widgets.base.Widget

data class OneLineSearchResultWidget(
    val id: String,
    val name: String
) : Widget() {
    override fun isSame(other: Widget): Boolean {
        // Two results are the same item only when their ids match.
        return other is OneLineSearchResultWidget && id == other.id
    }

    override fun isSameContent(other: Widget): Boolean {
        // The id is not compared here, so only a change of name counts as a content change.
        return other is OneLineSearchResultWidget && name == other.name
    }
}
