/*
 * A start-recording item matched by type alone, so a new altitude name counts as a content change
 * of the same item, and createPayload returns REUSE_PAYLOAD for it.
 */
package app.sky.duck.presentation.widgets.recording.start

import app.sky.duck.presentation.widgets.base.Widget

data class StartRecordingWidget(val altitudeName: String) : Widget(){

    override fun isSame(other: Widget): Boolean {
        return other is StartRecordingWidget
    }

    override fun isSameContent(other: Widget): Boolean {
        return other is StartRecordingWidget && altitudeName == other.altitudeName
    }

    override fun createPayload(other: Widget): Any? = Widget.REUSE_PAYLOAD
}
