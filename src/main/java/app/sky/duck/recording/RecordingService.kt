/*
 * Android service whose lifetime drives the recording processor: creation starts processing and
 * destruction stops it before the base teardown runs.
 */
package app.sky.duck.recording

import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.sky.duck.di.getDiamond

class RecordingService : Service() {

    /**
     * Built lazily without locking, first read in onCreate on the main thread, with this service
     * passed in.
     */
    private val processor by lazy(LazyThreadSafetyMode.NONE) {
        getDiamond().presentation.recordingServiceProcessor(this)
    }

    override fun onCreate() {
        super.onCreate()
        processor.startProcessing()
    }

    override fun onDestroy() {
        processor.stopProcessing()
        super.onDestroy()
    }

    override fun onBind(intent: Intent): IBinder {
        TODO("Return the communication channel to the service.")
    }

}
