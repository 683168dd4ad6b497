/*
 * Connects recording state to the foreground notification. startProcessing registers as a listener
 * and puts the service in the foreground with a zeroed notification. Each state change while
 * Recording reposts under the same id, replacing it. stopProcessing unregisters and removes the
 * notification.
 */
package app.sky.duck.recording

import app.sky.duck.util.notificationManager
import dranovel.domain.recording.RecordingInteractor
import dranovel.domain.recording.RecordingState
import dranovel.domain.recording.RecordingStateListener
import dranovel.domain.recording.error.StartRecordingState

/**
 * Used by both startForeground and notify, so updates replace the foreground notification instead
 * of adding another.
 */
private const val NOTIFICATION_ID = 1713001

class RecordingServiceProcessor(
    private val interactor: RecordingInteractor,
    private val presenter: RecordingServicePresenter,
    private val service: RecordingService
) : RecordingStateListener {

    private val notificationManager = service.notificationManager

    fun startProcessing() {
        interactor.addListener(this)
        val notification = presenter.createNotification(0.0, 0.0)
        service.startForeground(NOTIFICATION_ID, notification)
    }

    fun stopProcessing() {
        interactor.removeListener(this)
        // Passing true also removes the notification when leaving the foreground state.
        service.stopForeground(true)
    }

    override fun onRecordingStateChanged() {
        val state = interactor.getCurrentState()
        if (state is RecordingState.Recording) {
            val notification = presenter.createNotification(
                time = state.time,
                altitude = state.altitude
            )
            notificationManager.notify(NOTIFICATION_ID, notification)
        }
    }

    override fun onRecordingError(state: StartRecordingState.Error) {
    }

}
