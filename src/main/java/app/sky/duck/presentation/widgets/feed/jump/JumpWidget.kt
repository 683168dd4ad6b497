/*
 * The id decides whether two widgets are the same card. Title, time and icons decide whether its
 * content changed, and createPayload records which of those three fields differ so the card can be
 * partly rebound.
 */
package app.sky.duck.presentation.widgets.feed.jump

import app.sky.duck.presentation.widgets.base.Widget
import app.sky.duck.presentation.widgets.icon.single.IconWidget

data class JumpWidget(
    val id: String,
    val title: String,
    val time: String,
    val icons: List<IconWidget>
) : Widget() {

    override fun isSame(other: Widget): Boolean {
        return other is JumpWidget && id == other.id
    }

    override fun isSameContent(other: Widget): Boolean {
        return other is JumpWidget && title == other.title &&
                time == other.time && icons == other.icons
    }

    /**
     * For example, if only the time differs, this returns Payload(updateTitle = false, updateTime
     * = true, updateIcons = false).
     */
    override fun createPayload(other: Widget): Any {
        other as JumpWidget
        return Payload(
            updateTitle = title != other.title,
            updateTime = time != other.time,
            updateIcons = icons != other.icons
        )
    }
}
