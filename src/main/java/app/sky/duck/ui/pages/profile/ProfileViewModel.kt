/*
 * Holds the profile page state. update() reads the domain state from the interactor inside
 * viewModelScope, maps it to a ProfileViewState through the presenter, and posts it to the
 * LiveData the fragment observes. Factory builds the view model from a given interactor and
 * presenter.
 */
package app.sky.duck.ui.pages.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.sky.duck.presentation.action.ActionCallback
import app.sky.duck.presentation.action.UIAction
import app.sky.duck.ui.pages.profile.presenter.ProfilePresenter
import app.sky.duck.ui.pages.profile.presenter.ProfileViewState
import kotlinx.coroutines.launch
import dranovel.domain.profile.ProfileInteractor

class ProfileViewModel(
    private val interactor: ProfileInteractor,
    private val presenter: ProfilePresenter,
) : ViewModel(), ActionCallback {

    /**
     * This mutable holder is written only by update(), and callers see it only through the
     * read-only state.
     */
    private val _state = MutableLiveData<ProfileViewState>()

    val state: LiveData<ProfileViewState>
        get() = _state

    /**
     * Each call starts a separate coroutine that is not cancelled by later calls. postValue lets
     * the result be delivered to observers on the main thread whatever thread finishes the work.
     */
    fun update() = viewModelScope.launch {
        interactor.getState().let(presenter::presentState)
            .let(_state::postValue)
    }

    override fun onNewAction(action: UIAction) {
        TODO("Not yet implemented")
    }

    class Factory(
        private val interactor: ProfileInteractor,
        private val presenter: ProfilePresenter,
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * This returns a new ProfileViewModel whatever modelClass is requested.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ProfileViewModel(
                interactor = interactor,
                presenter = presenter
            ) as T
        }
    }

}
