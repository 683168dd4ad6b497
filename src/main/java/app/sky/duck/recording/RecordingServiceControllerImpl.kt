/*
 * Starts and stops RecordingService through the application context, building a new explicit
 * Intent for each call.
 */
package app.sky.duck.recording

import android.app.Application
import android.content.Intent
import androidx.core.content.ContextCompat
import dranovel.core.recording.RecordingServiceController

class RecordingServiceControllerImpl(
    private val application: Application
) : RecordingServiceController {

    private fun createIntent(): Intent {
        return Intent(application, RecordingService::class.java)
    }

    override fun startService() {
        // A foreground start, so the service must call startForeground soon after creation;
        // RecordingServiceProcessor does this.
        ContextCompat.startForegroundService(application, createIntent())
    }

    override fun stopService() {
        application.stopService(createIntent())
    }

}
