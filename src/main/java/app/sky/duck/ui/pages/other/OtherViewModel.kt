/*
 * Holds the Other page state. initWidgets loads items from the interactor, has the presenter map
 * them to widgets and posts the result to widgets. Actions from widgets arrive through
 * ActionCallback and are wrapped in a LiveEvent before being posted to action.
 */
package app.sky.duck.ui.pages.other

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import app.sky.duck.presentation.action.ActionCallback
import app.sky.duck.presentation.action.UIAction
import app.sky.duck.presentation.widgets.base.Widget
import app.sky.duck.util.LiveEvent

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import dranovel.domain.other.OtherInteractor

class OtherViewModel(
    private val interactor: OtherInteractor,
    private val presenter: OtherPresenter
) : ViewModel(), ActionCallback {

    private val _widgets = MutableLiveData<List<Widget>>()
    val widgets: LiveData<List<Widget>>
        get() = _widgets

    private val _action = MutableLiveData<LiveEvent<UIAction>>()
    val action: LiveData<LiveEvent<UIAction>>
        get() = _action

    /**
     * The load runs in viewModelScope, so it is cancelled when the ViewModel is cleared, and
     * postValue hands the result to observers on the main thread.
     */
    fun initWidgets(): Job = viewModelScope.launch {
        val items = interactor.getItems()
        val widgets = presenter.presentItems(items)
        _widgets.postValue(widgets)
    }

    override fun onNewAction(action: UIAction) = _action.postValue(LiveEvent(action))

    class Factory(
        private val interactor: OtherInteractor,
        private val presenter: OtherPresenter
    ) : ViewModelProvider.NewInstanceFactory() {

        // The cast is unchecked: an OtherViewModel is returned whatever modelClass is requested.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            OtherViewModel(interactor, presenter) as T
    }
}
