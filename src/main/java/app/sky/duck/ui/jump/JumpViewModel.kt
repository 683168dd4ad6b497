/*
 * Exposes one jump's details to the screen as LiveData. loadJump fetches the details through the
 * interactor on viewModelScope, turns them into a JumpState with the presenter and posts it. UI
 * actions that arrive through ActionCallback are wrapped in a LiveEvent and posted to action.
 * deleteJump deletes the jump, triggers a sync and then posts a close event. Every value is set
 * with postValue, so observers receive it on the main thread. The Factory builds the view model
 * from the same three dependencies.
 */
package app.sky.duck.ui.jump

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.sky.duck.presentation.action.ActionCallback
import app.sky.duck.presentation.action.UIAction
import app.sky.duck.ui.jump.presenter.JumpDetailsPresenter
import app.sky.duck.util.LiveEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import dranovel.core.sync.SyncManager
import dranovel.domain.jump.JumpDetailsInteractor

class JumpViewModel(
        private val interactor: JumpDetailsInteractor,
        private val presenter: JumpDetailsPresenter,
        private val syncManager: SyncManager
) : ViewModel(), ActionCallback {

    private val _state: MutableLiveData<JumpState> = MutableLiveData()
    private val _action: MutableLiveData<LiveEvent<UIAction>> = MutableLiveData()
    private val _close: MutableLiveData<LiveEvent<Boolean>> = MutableLiveData()

    val state: LiveData<JumpState>
        get() = _state
    val action: LiveData<LiveEvent<UIAction>>
        get() = _action
    val close: LiveData<LiveEvent<Boolean>>
        get() = _close

    /**
     * The launched Job is returned so the caller can cancel or await it; if getJumpDetails throws,
     * postValue is never reached and state keeps its previous value.
     */
    fun loadJump(jumpId: String): Job = viewModelScope.launch {
        val jumpData = interactor.getJumpDetails(jumpId)
        _state.postValue(presenter.present(jumpData))
    }

    override fun onNewAction(action: UIAction) {
        _action.postValue(LiveEvent(action))
    }

    fun syncJumps() {
        syncManager.syncJumps()
    }

    /**
     * The steps run in sequence inside one coroutine: syncJumps is called only after deleteJump
     * returns, and the close event is posted last, so the screen is told to close only after both.
     */
    fun deleteJump(jumpId: String): Job = viewModelScope.launch {
        interactor.deleteJump(jumpId)
        syncManager.syncJumps()
        _close.postValue(LiveEvent(true))
    }

    class Factory(
            private val interactor: JumpDetailsInteractor,
            private val presenter: JumpDetailsPresenter,
            private val syncManager: SyncManager
    ) : ViewModelProvider.NewInstanceFactory() {

        /**
         * Whatever class is requested, this returns a JumpViewModel cast to T.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
                JumpViewModel(interactor, presenter, syncManager) as T
    }
}
