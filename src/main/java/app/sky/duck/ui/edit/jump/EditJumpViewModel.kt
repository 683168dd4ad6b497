/*
 * Connects a jump-editing screen to EditJumpInteractor and turns the interactor's callbacks into
 * LiveData for the view. The ViewModel registers itself as the interactor's listener when created
 * and unregisters in onCleared. Each edit runs the matching interactor call in a coroutine in
 * viewModelScope. New state does not come back from those calls; it arrives through onNewState,
 * where the presenter maps it to a view state. UI actions arrive through onNewAction: Save and
 * field edits are handled here, and every other action is posted to action.
 */
package app.sky.duck.ui.edit.jump

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.sky.duck.presentation.action.ActionCallback
import app.sky.duck.presentation.action.UIAction
import app.sky.duck.ui.edit.jump.presenter.EditFieldValueMapper
import app.sky.duck.ui.edit.jump.presenter.EditJumpPresenter
import app.sky.duck.ui.edit.jump.presenter.EditJumpViewState
import app.sky.duck.util.LiveEvent
import java.util.Date
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import dranovel.data.data.edit.EditJumpConfig
import dranovel.data.data.edit.EditJumpState
import dranovel.data.data.edit.field.EditField
import dranovel.domain.edit.jump.EditJumpInteractor
import dranovel.domain.edit.jump.EditJumpListener

class EditJumpViewModel(
    private val config: EditJumpConfig,
    private val interactor: EditJumpInteractor,
    private val presenter: EditJumpPresenter,
    private val mapper: EditFieldValueMapper,
) : ViewModel(), EditJumpListener, ActionCallback {

    class Factory(
        private val config: EditJumpConfig,
        private val interactor: EditJumpInteractor,
        private val presenter: EditJumpPresenter,
        private val mapper: EditFieldValueMapper,
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * The cast is unchecked because create always builds an EditJumpViewModel, whatever
         * modelClass is asked for.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return EditJumpViewModel(
                config = config,
                interactor = interactor,
                presenter = presenter,
                mapper = mapper
            ) as T
        }
    }

    private val _state: MutableLiveData<EditJumpViewState> = MutableLiveData()
    val state: LiveData<EditJumpViewState> = _state

    private val _action: MutableLiveData<LiveEvent<UIAction>> = MutableLiveData()
    val action: LiveData<LiveEvent<UIAction>> = _action

    init {
        // The listener is registered before any method can launch a call, so every state change
        // the interactor reports reaches onNewState.
        interactor.listener = this
    }

    override fun onCleared() {
        super.onCleared()
        // Clearing the listener stops the interactor from calling back into a ViewModel whose
        // scope is already cancelled.
        interactor.listener = null
    }

    override fun onNewState(state: EditJumpState) {
        val viewState = presenter.presentState(state)
        // postValue can be called from any thread. If several states are posted before the main
        // thread runs, observers see only the last one.
        _state.postValue(viewState)
    }

    /**
     * The returned Job lets a caller wait for or cancel the call. The same holds for the other
     * launchers, and all of them are cancelled with viewModelScope when the ViewModel is cleared.
     */
    fun updateFields(): Job {
        return viewModelScope.launch {
            // The result is not read here; the interactor reports the loaded state through
            // onNewState.
            interactor.getCurrentState(config)
        }
    }

    fun setDropzoneId(id: String): Job {
        return viewModelScope.launch {
            interactor.setDropzoneId(id)
        }
    }

    fun setAircraftId(id: String): Job {
        return viewModelScope.launch {
            interactor.setAircraft(id)
        }
    }

    fun setCanopyId(id: String): Job {
        return viewModelScope.launch {
            interactor.setCanopyId(id)
        }
    }

    fun setWingsuitId(id: String): Job {
        return viewModelScope.launch {
            interactor.setWingsuitId(id)
        }
    }

    private fun updateField(field: EditField, text: String): Job {
        return viewModelScope.launch {
            // The mapper turns the raw text for this field back into a typed value before it goes
            // to the interactor.
            val value = mapper.reverseMap(field, text)
            interactor.setField(value)
        }
    }

    fun setDate(jumpDate: Date): Job {
        return viewModelScope.launch {
            interactor.setDate(jumpDate)
        }
    }

    fun setFreefallTime(time: Double): Job {
        return viewModelScope.launch {
            interactor.setFreefallTime(time)
        }
    }

    fun deleteJump(): Job {
        return viewModelScope.launch {
            interactor.deleteJump()
        }
    }

    private fun saveJump(): Job {
        return viewModelScope.launch {
            interactor.saveJump()
        }
    }

    override fun onNewAction(action: UIAction) {
        when (action) {
            UIAction.Save -> {
                saveJump()
            }

            is UIAction.EditFieldValueChanged -> {
                updateField(action.field, action.text)
            }

            else -> {
                // Actions not handled above are wrapped and passed on to the view through action.
                _action.postValue(LiveEvent(action))
            }
        }
    }

    fun setIconIds(iconIds: List<String>): Job {
        return viewModelScope.launch {
            interactor.setIconIds(iconIds)
        }
    }

    fun saveMultipleJumps(count: Int): Job {
        return viewModelScope.launch {
            // count goes to the interactor as given; no range check is made here.
            interactor.saveMultipleJumps(count)
        }
    }
}
