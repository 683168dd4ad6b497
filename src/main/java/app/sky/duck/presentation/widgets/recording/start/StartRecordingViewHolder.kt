/*
 * Shows the panel for starting a recording. Construction finds the two buttons and the altitude
 * title and wires the buttons once to the shared action listener, and both bind overloads write
 * the widget's altitude name.
 */
package app.sky.duck.presentation.widgets.recording.start

import android.view.ViewGroup
import app.sky.duck.R
import app.sky.duck.presentation.widgets.base.Widget
import app.sky.duck.presentation.widgets.base.WidgetViewHolder
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView

class StartRecordingViewHolder(parent: ViewGroup) : WidgetViewHolder(parent, R.layout.widget_start_recording) {

    private val startButton = itemView.findViewById<MaterialButton>(R.id.start_button)
    private val manualButton = itemView.findViewById<MaterialButton>(R.id.manual_button)
    private val altitudeTitle = itemView.findViewById<MaterialTextView>(R.id.elevation_title)

    init {
        // The listener is read only when a click happens, and the safe call ignores clicks made
        // while none is set.
        startButton.setOnClickListener { onWidgetActionListener?.onStartRecordingClick() }
        manualButton.setOnClickListener { onWidgetActionListener?.onAddJumpManuallyClick() }
    }

    override fun bind(widget: Widget) {
        widget as StartRecordingWidget
        altitudeTitle.text = widget.altitudeName
    }

    /**
     * With a payload, only the altitude title is refreshed, exactly as in the full bind.
     */
    override fun bind(widget: Widget, payload: Any) {
        widget as StartRecordingWidget
        altitudeTitle.text = widget.altitudeName
    }
}
