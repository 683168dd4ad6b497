/*
 * Drives a listener with a fixed-rate one-second tick on a java.util.Timer background thread, from
 * start until stop.
 */
package dranovel.domain.recording.timer

import java.util.Timer
import java.util.TimerTask

class RecordingTimer(private val listener: OnRecordingTimeStepListener) {

    private var timer: Timer? = null

    // Ticks once per second, starting one second after start
    fun start() {
        timer = Timer()
        timer?.scheduleAtFixedRate(createTask(), 1000, 1000)
    }

    private fun createTask() =
        object : TimerTask() {
            override fun run() {
                notifyListener()
            }
        }

    private fun notifyListener() {
        listener.onTimeStep()
    }

    /**
     * Cancels pending ticks and drops the timer; calling it before start or twice does nothing
     * more.
     */
    fun stop() {
        timer?.cancel()
        timer = null
    }
}
