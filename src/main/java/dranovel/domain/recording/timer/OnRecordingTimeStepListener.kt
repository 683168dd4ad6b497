/*
 * Single callback fired on each periodic tick of a recording timer.
 */
package dranovel.domain.recording.timer

interface OnRecordingTimeStepListener {

    fun onTimeStep()
}
