/*
 * Binds a stop-recording widget's time, altitude and altitude title into the widget_stop_recording
 * layout, and passes stop-button taps to the shared widget action listener. The full bind sets all
 * three texts. The payload bind always refreshes time and altitude, and refreshes the title only
 * when the Payload says it changed.
 */
package app.sky.duck.presentation.widgets.recording.stop

import android.view.ViewGroup
import app.sky.duck.R
import app.sky.duck.presentation.widgets.base.Widget
import app.sky.duck.presentation.widgets.base.WidgetViewHolder
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView

class StopRecordingViewHolder(parent: ViewGroup) : WidgetViewHolder(parent, R.layout.widget_stop_recording) {

    private val time = itemView.findViewById<MaterialTextView>(R.id.time_value)
    private val altitude = itemView.findViewById<MaterialTextView>(R.id.elevataion_value)
    private val stopButton = itemView.findViewById<MaterialButton>(R.id.stop_button)
    private val altitudeTitle = itemView.findViewById<MaterialTextView>(R.id.elevation_title)

    init {
        stopButton.setOnClickListener {
            // If no listener is attached yet, the tap is ignored.
            onWidgetActionListener?.onStopRecordingClick()
        }
    }

    override fun bind(widget: Widget) {

        // The cast throws ClassCastException for any other widget type, so this holder must only
        // receive StopRecordingWidget.
        widget as StopRecordingWidget

        time.text = widget.time
        altitude.text = widget.altitude
        altitudeTitle.text = widget.altitudeTitle
    }

    override fun bind(widget: Widget, payload: Any) {

        widget as StopRecordingWidget
        // The payload must be the Payload built by StopRecordingWidget.createPayload; anything
        // else fails this cast.
        payload as Payload

        time.text = widget.time
        altitude.text = widget.altitude
        if (payload.updateAltitude) altitude.text = widget.altitude
        if (payload.updateTime) time.text = widget.time
        // The title is rewritten only when its flag is set, so an unchanged title keeps its
        // current text.
        if (payload.updateTitle) altitudeTitle.text = widget.altitudeTitle
    }
}
