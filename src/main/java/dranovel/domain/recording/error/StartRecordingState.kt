/*
 * Outcome of starting or checking a recording: success, or the tracker errors behind a failure.
 */
package dranovel.domain.recording.error

import app.tracker.TrackerError

sealed class StartRecordingState {
    object Success : StartRecordingState()
    data class Error(val errors: List<TrackerError>) : StartRecordingState()
}
