/*
 * Bridges the icon-selection screen to its domain interactor. User actions launch interactor calls
 * on the main dispatcher in viewModelScope. The interactor reports each new IconsState through the
 * listener callback. The presenter turns that state into a SelectionState, which is posted to
 * LiveData for the view. The listener is attached in init and detached in onCleared, so callbacks
 * reach this instance only while it is alive.
 */
package app.sky.duck.ui.edit.icons

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import app.sky.duck.presentation.action.ActionCallback
import app.sky.duck.presentation.action.UIAction
import app.sky.duck.ui.edit.icons.presentation.SelectIconsPresenter
import app.sky.duck.ui.edit.icons.presentation.SelectionState

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import dranovel.domain.edit.icons.IconsState
import dranovel.domain.edit.icons.OnIconsStateChangedListener
import dranovel.domain.edit.icons.SelectIconsInteractor

class SelectIconsViewModel(
    private val interactor: SelectIconsInteractor,
    private val presenter: SelectIconsPresenter
) : ViewModel(), ActionCallback, OnIconsStateChangedListener {
    class Factory(
        private val interactor: SelectIconsInteractor,
        private val presenter: SelectIconsPresenter
    ) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>) = SelectIconsViewModel(interactor, presenter) as T
    }

    private val _state = MutableLiveData<SelectionState>()

    val state: LiveData<SelectionState>
        get() = _state

    init {
        // Without this registration, interactor changes would never reach presentState, and the
        // LiveData would stay empty.
        interactor.listener = this
    }

    override fun onCleared() {
        super.onCleared()
        // Detaching stops the interactor from calling back into a view model whose scope is
        // already cancelled.
        interactor.listener = null
    }

    /**
     * Any value getState returns is discarded here, so the screen changes only when the interactor
     * calls onIconsStateChanged.
     */
    fun update(): Job = viewModelScope.launch(Dispatchers.Main) {
        interactor.getState()
    }

    override fun onNewAction(action: UIAction) {
        // Actions other than selecting or deselecting an icon are ignored by this callback.
        when (action) {
            is UIAction.IconSelected -> selectIcon(action.iconId)
            is UIAction.IconDeselected -> deselectIcon(action.iconId)
            else -> {}
        }
    }

    fun deselectAllIcons(): Job = viewModelScope.launch(Dispatchers.Main) {
        interactor.deselectAll()
    }

    private fun selectIcon(iconId: String): Job = viewModelScope.launch(Dispatchers.Main) {
        interactor.selectIcon(iconId)
    }

    private fun deselectIcon(iconId: String): Job = viewModelScope.launch(Dispatchers.Main) {
        interactor.deselectIcon(iconId)
    }

    override fun onIconsStateChanged(state: IconsState) {
        presentState(state)
    }

    /**
     * postValue accepts the result from any thread; the presenter itself does its mapping on
     * Dispatchers.Default.
     */
    private fun presentState(state: IconsState): Job = viewModelScope.launch(Dispatchers.Main) {
        _state.postValue(presenter.presentState(state))
    }
}
