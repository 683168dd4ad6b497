/*
 * Holds one flag for each JumpWidget field that JumpViewHolder must rebind.
 */
package app.sky.duck.presentation.widgets.feed.jump

data class Payload(
    val updateTitle: Boolean,
    val updateTime: Boolean,
    val updateIcons: Boolean
)
