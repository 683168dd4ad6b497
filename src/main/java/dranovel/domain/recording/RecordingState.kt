/*
 * Recording snapshot: idle, active with elapsed seconds and altitude, or an error marker.
 */
package dranovel.domain.recording

sealed class RecordingState {
    object Default : RecordingState()
    data class Recording(val time: Double, val altitude: Double) : RecordingState()
    object Error : RecordingState()
}
