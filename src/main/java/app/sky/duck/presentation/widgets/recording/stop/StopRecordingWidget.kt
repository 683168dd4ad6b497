/*
 * Holds the displayed time, altitude and altitude title, and tells a diffing list how to compare
 * two of these widgets. Identity only checks the type. Content compares all three strings, and the
 * payload records which of them differ.
 */
package app.sky.duck.presentation.widgets.recording.stop

import app.sky.duck.presentation.widgets.base.Widget

data class StopRecordingWidget(
    val time: String,
    val altitude: String,
    val altitudeTitle: String
) : Widget(){

    /**
     * Any two StopRecordingWidgets count as the same item, whatever their values.
     */
    override fun isSame(other: Widget): Boolean = other is StopRecordingWidget

    override fun isSameContent(other: Widget): Boolean =
        other is StopRecordingWidget
                && time == other.time
                && altitude == other.altitude
                && altitudeTitle == other.altitudeTitle


    /**
     * For example, time "00:01" versus "00:02" with everything else equal gives Payload(true,
     * false, false).
     */
    override fun createPayload(other: Widget): Any? {
        return if (other is StopRecordingWidget){
            Payload(
                updateTime = this.time != other.time,
                updateAltitude = this.altitude != other.altitude,
                updateTitle = this.altitudeTitle != other.altitudeTitle
            )
        }else{
            // A different widget type yields no payload.
            null
        }
    }
}
