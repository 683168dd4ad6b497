/*
 * Links the feed screen to FeedInteractor. The view model registers itself as the interactor's
 * listener when created and clears that in onCleared. Each onFeedUpdated reloads the interactor's
 * state, runs it through FeedPresenter and posts a new FeedState. UI actions arrive through
 * ActionCallback and are posted wrapped in LiveEvent. Factory builds instances from a given
 * interactor and presenter.
 */
package app.sky.duck.ui.pages.feed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import app.sky.duck.presentation.action.ActionCallback
import app.sky.duck.presentation.action.UIAction
import app.sky.duck.util.LiveEvent

import kotlinx.coroutines.launch

import dranovel.domain.feed.FeedInteractor
import dranovel.domain.feed.OnFeedUpdatedListener

class FeedViewModel(
    private val interactor: FeedInteractor,
    private val presenter: FeedPresenter
) : ViewModel(), OnFeedUpdatedListener, ActionCallback {

    private val _state = MutableLiveData<FeedState>()
    val state: LiveData<FeedState> get() = _state

    private val _action = MutableLiveData<LiveEvent<UIAction>>()
    val action: LiveData<LiveEvent<UIAction>> = _action

    init {
        interactor.listener = this
    }

    override fun onCleared() {
        super.onCleared()
        interactor.listener = null
    }

    /**
     * Each call launches its own coroutine, so overlapping calls run independently and the last
     * one to post sets the state.
     */
    fun updateFeed() = viewModelScope.launch {
        val jumpListState = interactor.getState()
        // postValue is used because the presenter may resume off the main thread.
        presenter.createFeedState(jumpListState).also { _state.postValue(it) }
    }

    override fun onFeedUpdated() {
        updateFeed()
    }

    fun syncJumps() {
        interactor.syncJumps()
    }

    override fun onNewAction(action: UIAction) {
        _action.postValue(LiveEvent(action))
    }

    class Factory(
        private val feedInteractor: FeedInteractor,
        private val feedPresenter: FeedPresenter
    ) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored, so every request yields a FeedViewModel whatever type was
            // asked for.
            return FeedViewModel(feedInteractor, feedPresenter) as T
        }
    }
}
