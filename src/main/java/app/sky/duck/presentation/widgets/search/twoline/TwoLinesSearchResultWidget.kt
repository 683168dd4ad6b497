/*
 * Holds the data for one two-line search result row.
 */
package app.sky.duck.presentation.widgets.search.twoline

import app.sky.duck.presentation.widgets.base.Widget

data class TwoLinesSearchResultWidget(
    val id: String,
    val name: String,
    val distance: String
) : Widget() {
    /**
     * Identity rests on id alone, so a result with a new name or distance is the same item with
     * changed content.
     */
    override fun isSame(other: Widget): Boolean = other is TwoLinesSearchResultWidget && id == other.id
    override fun isSameContent(other: Widget): Boolean = other is TwoLinesSearchResultWidget && name == other.name && distance == other.distance
}
