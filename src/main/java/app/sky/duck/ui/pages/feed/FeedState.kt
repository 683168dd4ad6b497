/*
 * Snapshot of the feed screen: header strings, widgets, sync flag.
 */
package app.sky.duck.ui.pages.feed

import app.sky.duck.presentation.widgets.base.Widget

data class FeedState(
    val jumpsCount: String,
    val freefallTime: String,
    val widgets: List<Widget>,
    val showSync: Boolean
)
