/*
 * Ties a measurement session to a one-second timer and a set of state listeners. startRecording
 * starts the session with this object as its event receiver, stores the start time and starts the
 * timer. Each tick, start or stop then calls onRecordingStateChanged on every listener, while
 * start failures go to onRecordingError. Altitude, motion, GPS and battery measurements are
 * forwarded to the repository. The latest altitude is kept so getCurrentState can report it, with
 * the elapsed time, while the session is active.
 */
package dranovel.domain.recording

import app.tracker.Measurement
import app.tracker.MeasurementSession
import app.tracker.OnMeasurementEventListener
import app.tracker.TrackerError
import dranovel.core.debug.Debug
import dranovel.core.sync.SyncManager
import dranovel.data.repository.recording.RecordingRepository
import dranovel.domain.recording.error.StartRecordingState
import dranovel.domain.recording.timer.OnRecordingTimeStepListener
import dranovel.domain.recording.timer.RecordingTimer

class RecordingInteractor(
    private val session: MeasurementSession,
    private val recordingRepository: RecordingRepository,
    private val syncManager: SyncManager,
    private val debug: Debug
) : OnMeasurementEventListener, OnRecordingTimeStepListener {

    /**
     * Lock for the listener set; notify, add and remove all take it, so a tick from the timer
     * thread never iterates the set while it changes.
     */
    private val mutex = Any()

    private val listeners = mutableSetOf<RecordingStateListener>()
    private val recordingTimer = RecordingTimer(this)
    /**
     * Wall-clock seconds at the last successful start; prepare sets it.
     */
    private var startTime: Double = 0.0
    private var altitude: Double = 0.0

    /**
     * Read from the session each time rather than stored, so it follows the session's own active
     * flag.
     */
    private val isRecording: Boolean
        get() = session.isActive

    /**
     * Elapsed seconds, e.g. start 1000.0 and now 1012.5 give 12.5; 0.0 when not active.
     */
    private val recordingTime: Double
        get() = if (!isRecording) 0.0 else doubleTime - startTime

    // Current time in seconds
    private val doubleTime: Double
        get() = System.currentTimeMillis() / 1000.0

    private fun prepare() {
        startTime = doubleTime
    }

    /**
     * When already active, it only re-notifies success, leaving the session, timer and startTime
     * untouched.
     */
    fun startRecording() {
        if (!isRecording) {
            val errors = session.start(this)
            // A null or empty error list counts as success; the start time is set before listeners
            // hear of it.
            if (errors.isNullOrEmpty()) {
                prepare()
                recordingTimer.start()
                notifyListeners(StartRecordingState.Success)
            } else {
                notifyListeners(StartRecordingState.Error(errors))
            }
        } else {
            notifyListeners(StartRecordingState.Success)
        }
    }

    /**
     * Cancels ticks, stops the session and reports success, whether or not anything was recording.
     */
    fun stopRecording() {
        recordingTimer.stop()
        session.stop()

        notifyListeners(StartRecordingState.Success)
    }

    /**
     * Recording only while active, otherwise Default; Error is never returned here.
     */
    fun getCurrentState() = if (isRecording) createRecordingState() else RecordingState.Default

    /**
     * Runs once per second on the timer's thread and is passed on as a plain state change.
     */
    override fun onTimeStep() {
        notifyListeners(StartRecordingState.Success)
    }

    private fun createRecordingState(): RecordingState {
        return RecordingState.Recording(recordingTime, altitude)
    }

    /**
     * Listener callbacks run while the lock is held.
     */
    private fun notifyListeners(state: StartRecordingState) {
        synchronized(mutex) {

            if (state is StartRecordingState.Error) {
                listeners.forEach {
                    it.onRecordingError(state)
                }
            } else {
                listeners.forEach {
                    it.onRecordingStateChanged()
                }
            }
        }
    }

    /**
     * The new listener is called at once under the lock, so it need not wait for a tick; a
     * duplicate add still triggers that call.
     */
    fun addListener(listener: RecordingStateListener) {
        synchronized(mutex) {
            listeners.add(listener)
            listener.onRecordingStateChanged()
        }
    }

    /**
     * Returns whether the listener was registered.
     */
    fun removeListener(listener: RecordingStateListener) =
        synchronized(mutex) { listeners.remove(listener) }

    fun syncJumps() {
        syncManager.syncJumps()
    }

    override fun onAltitudeEvent(measurement: Measurement.MeasurementAltitude) {
        this.altitude = measurement.altitude
        recordingRepository.addAltitudeEvent(measurement)
    }

    override fun onMotionEvent(measurement: Measurement.MeasurementMotion) {
        recordingRepository.addMotionEvent(measurement)
    }

    override fun onGPSEvent(measurement: Measurement.MeasurementGPS) {
        recordingRepository.addGPSEvent(measurement)
    }

    override fun onBatteryEvent(measurement: Measurement.MeasurementBattery) {
        recordingRepository.addBatteryEvent(measurement)
    }

    /**
     * Always false while a session is active.
     */
    suspend fun hasUnsavedJump() =
        if (isRecording) false else recordingRepository.hasUnsavedJump()

    suspend fun deleteUnsavedJump() {
        recordingRepository.clear()
    }

    /**
     * Checks without starting anything: an empty list gives Success, otherwise every error is
     * marked and wrapped in Error.
     */
    fun checkRecordingErrors(): StartRecordingState {
        val errors = session.canStartRecording()

        return if (errors.isEmpty()) StartRecordingState.Success else {
            markUserErrors(errors)

            StartRecordingState.Error(errors)
        }
    }

    private fun markUserErrors(errors: List<TrackerError>) {
        errors.forEach {
            debug.markUser(it.toString(), true)
        }
    }
}
