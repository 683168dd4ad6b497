/*
 * Callbacks for a general recording state change, or for start errors with their list.
 */
package dranovel.domain.recording

import dranovel.domain.recording.error.StartRecordingState

interface RecordingStateListener {

    fun onRecordingStateChanged()
    fun onRecordingError(state: StartRecordingState.Error)
}
