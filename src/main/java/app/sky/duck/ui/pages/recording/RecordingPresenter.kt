/*
 * Turns a recording state into the widget the recording page shows. Idle and error states both
 * give a start widget, while an active recording gives a stop widget with formatted elapsed time
 * and altitude. The altitude title is built once per call from a format string and the current
 * altitude unit's name, and is shared by whichever widget is built.
 */
package app.sky.duck.ui.pages.recording

import app.sky.duck.R
import app.sky.duck.presentation.widgets.base.Widget
import app.sky.duck.presentation.widgets.recording.start.StartRecordingWidget
import app.sky.duck.presentation.widgets.recording.stop.StopRecordingWidget
import app.sky.duck.units.UnitsManager
import dranovel.core.resources.ResourceManager
import dranovel.domain.recording.RecordingState

class RecordingPresenter(
        private val unitsManager: UnitsManager,
        private val resourceManager: ResourceManager
) {

    suspend fun presentState(state: RecordingState): Widget {
        val altitudeTitle = resourceManager.getString(
                R.string.recording_altitude_format,
                unitsManager.altitudeUnit.unitName()
        )

        // Every state this presenter knows maps to exactly one widget; a new RecordingState case
        // needs its own branch here.
        return when (state) {
            RecordingState.Default -> StartRecordingWidget(altitudeTitle)
            is RecordingState.Recording -> createRecordingState(state, altitudeTitle)
            // An error shows the same start widget as the idle state, so no error text appears in
            // this widget.
            RecordingState.Error -> StartRecordingWidget(altitudeTitle)
        }
    }

    /**
     * Units are read on every call, so a changed time or altitude unit shows up with the next
     * state.
     */
    private fun createRecordingState(state: RecordingState.Recording, altitudeTitle: String): StopRecordingWidget {
        return StopRecordingWidget(
                unitsManager.timeUnit.formatTimer(state.time),
                unitsManager.altitudeUnit.formattedValue(state.altitude),
                altitudeTitle
        )
    }

}
