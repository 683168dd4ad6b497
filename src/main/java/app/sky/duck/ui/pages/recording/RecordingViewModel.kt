/*
 * Connects the recording screen to a recording interactor, a recording service controller and a
 * units manager. From construction until onCleared it listens to the interactor and the units
 * manager. When the recording state changes, or the altitude unit changes, it reads the current
 * state and passes it through the presenter into the widget LiveData. User commands go the other
 * way: start checks for errors first and only then starts the service and the interactor, while
 * stop shuts both down and asks the UI to open the jump editor. One-shot outcomes such as dialogs,
 * errors and forwarded actions are wrapped in LiveEvent, and the observer takes each one with
 * getContentIfNotHandled.
 */
package app.sky.duck.ui.pages.recording

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.sky.duck.presentation.action.ActionCallback
import app.sky.duck.presentation.action.UIAction
import app.sky.duck.presentation.widgets.base.Widget
import app.sky.duck.units.OnUnitsChangedListener
import app.sky.duck.units.UnitType
import app.sky.duck.units.UnitsManager
import app.sky.duck.util.LiveEvent
import app.tracker.TrackerError
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import dranovel.core.recording.RecordingServiceController
import dranovel.data.data.edit.EditJumpConfig
import dranovel.domain.recording.RecordingInteractor
import dranovel.domain.recording.RecordingStateListener
import dranovel.domain.recording.error.StartRecordingState

class RecordingViewModel(
    private val interactor: RecordingInteractor,
    private val presenter: RecordingPresenter,
    private val serviceController: RecordingServiceController,
    private val unitsManager: UnitsManager
) : ViewModel(), RecordingStateListener, OnUnitsChangedListener, ActionCallback {

    /**
     * Latest presented screen state, which only updateState writes.
     */
    private val _widget: MutableLiveData<Widget> = MutableLiveData()
    val widget: LiveData<Widget> get() = _widget

    /**
     * Asks the UI to open the jump editor: NewJump(false) after a recording stops, NewJump(true)
     * when the user adds a jump manually.
     */
    private val _showEditDialog: MutableLiveData<LiveEvent<EditJumpConfig>> = MutableLiveData()
    val showEditDialog: LiveData<LiveEvent<EditJumpConfig>> get() = _showEditDialog

    private val _hasUnsavedJump: MutableLiveData<LiveEvent<Boolean>> = MutableLiveData()
    val hasUnsavedJump: LiveData<LiveEvent<Boolean>> get() = _hasUnsavedJump

    private val _recordingError: MutableLiveData<LiveEvent<List<TrackerError>>> = MutableLiveData()
    val recordingError: LiveData<LiveEvent<List<TrackerError>>> get() = _recordingError

    private val _action: MutableLiveData<LiveEvent<UIAction>> = MutableLiveData()
    val action: LiveData<LiveEvent<UIAction>> get() = _action

    // Registered after the live data fields exist, so early callbacks can post to them
    init {
        interactor.addListener(this)
        unitsManager.addListener(this)
    }

    /**
     * Queries the interactor inside viewModelScope and posts the answer as a one-shot event; it
     * returns the launched Job.
     */
    fun checkUnsavedJump() = viewModelScope.launch {
        val hasUnsavedJump = interactor.hasUnsavedJump()
        _hasUnsavedJump.postValue(LiveEvent(hasUnsavedJump))
    }

    /**
     * Nothing starts unless checkRecordingErrors returns Success. On Success the service is
     * started before the interactor begins recording; on Error the error list goes to
     * recordingError instead.
     */
    fun startRecording() {
        when (val state = interactor.checkRecordingErrors()) {
            StartRecordingState.Success -> {
                serviceController.startService()
                interactor.startRecording()
            }
            is StartRecordingState.Error -> showError(state.errors)
        }
    }

    /**
     * Stops the service, then the interactor, and then always posts an editor request with
     * NewJump(false).
     */
    fun stopRecording() {
        serviceController.stopService()
        interactor.stopRecording()
        _showEditDialog.postValue(LiveEvent(EditJumpConfig.NewJump(false)))
    }

    fun addManually() {
        _showEditDialog.postValue(LiveEvent(EditJumpConfig.NewJump(true)))
    }

    /**
     * Removes both listeners added in init, so neither the interactor nor the units manager calls
     * into a cleared view model.
     */
    override fun onCleared() {
        super.onCleared()
        interactor.removeListener(this)
        unitsManager.removeListener(this)
    }

    override fun onRecordingStateChanged() {
        updateState()
    }

    /**
     * Errors the interactor reports later reach the same recordingError stream as errors found in
     * startRecording.
     */
    override fun onRecordingError(state: StartRecordingState.Error) {
        showError(state.errors)
    }

    private fun showError(errors: List<TrackerError>) {
        _recordingError.postValue(LiveEvent(errors))
    }

    /**
     * Only a change of the altitude unit triggers a new presentation; other unit types are ignored
     * here.
     */
    override fun onUnitsChanged(unit: UnitType) {
        if (unit == UnitType.Altitude) {
            updateState()
        }
    }

    /**
     * Reads and presents the state inside viewModelScope; postValue lets the widget be set from
     * whichever thread the coroutine runs on.
     */
    private fun updateState() = viewModelScope.launch {
        _widget.postValue(presenter.presentState(interactor.getCurrentState()))
    }

    fun syncJumps() {
        interactor.syncJumps()
    }

    fun deleteUnsavedJump() = viewModelScope.launch {
        interactor.deleteUnsavedJump()
    }

    /**
     * Stop and manual-add actions are handled here directly, and every other action is forwarded
     * to the UI as a one-shot event.
     */
    override fun onNewAction(action: UIAction) {
        when (action) {
            UIAction.StopRecording -> stopRecording()
            UIAction.AddJumpManually -> addManually()
            else -> _action.postValue(LiveEvent(action))
        }
    }

    /**
     * Builds a RecordingViewModel from the four stored dependencies for any requested modelClass;
     * the unchecked cast relies on the caller asking for this type.
     */
    class Factory(
        private val recordingInteractor: RecordingInteractor,
        private val recordingPresenter: RecordingPresenter,
        private val serviceController: RecordingServiceController,
        private val unitsManager: UnitsManager
    ) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return RecordingViewModel(
                recordingInteractor,
                recordingPresenter,
                serviceController,
                unitsManager
            ) as T
        }
    }
}
