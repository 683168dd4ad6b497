/*
 * Runs searches for one kind of item fixed at construction and exposes the results, a hint text
 * and UI actions as LiveData for a screen to observe. Each query goes to the interactor, and the
 * presenter turns its result into a widget list that is posted to searchResults.
 */
package app.sky.duck.ui.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModelProvider
import app.sky.duck.presentation.action.ActionCallback
import app.sky.duck.presentation.action.UIAction
import app.sky.duck.presentation.widgets.base.Widget
import app.sky.duck.util.LiveEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import dranovel.domain.search.SearchInteractor

/**
 * config stays fixed for the ViewModel's lifetime and decides which interactor and presenter pair
 * setQuery calls.
 */
class SearchViewModel(
    private val config: SearchConfig,
    private val interactor: SearchInteractor,
    private val presenter: SearchPresenter
) : ViewModel(), ActionCallback {

    private val _searchResults = MutableLiveData<List<Widget>>()
    val searchResults: LiveData<List<Widget>> = _searchResults

    private val _hint = MutableLiveData<String>()
    val hint: LiveData<String> = _hint

    private val _action = MutableLiveData<LiveEvent<UIAction>>()
    val action: LiveData<LiveEvent<UIAction>> = _action

    /**
     * Each call launches its own coroutine in viewModelScope and earlier searches are not
     * cancelled, so results post in whatever order the searches finish.
     */
    fun setQuery(query: String) = viewModelScope.launch {
        when {

            // Dropzone below is matched with is rather than ==, and the smart cast that follows
            // gives access to its lat and lon.
            config == SearchConfig.Aircraft -> {
                val result = interactor.findAircrafts(query)
                val list = presenter.presentAircrafts(result)
                // postValue can be called from any thread; if several values are posted before the
                // main thread runs, only the last is delivered.
                _searchResults.postValue(list)
            }

            config == SearchConfig.Country -> {
                val result = interactor.findCountries(query)
                val list = presenter.presentCountries(result)
                _searchResults.postValue(list)
            }

            config == SearchConfig.Canopy -> {
                val result = interactor.findCanopies(query)
                val list = presenter.presentCanopies(result)
                _searchResults.postValue(list)
            }

            config == SearchConfig.Wingsuit -> {
                val result = interactor.findWingsuits(query)
                val list = presenter.presentWingsuits(result)
                _searchResults.postValue(list)
            }

            config is SearchConfig.Dropzone -> {
                val result = interactor.findDropzones(query, config.lat, config.lon)
                val list = presenter.presentDropzones(result)
                _searchResults.postValue(list)
            }

            else -> {
                // This is thrown inside the launched coroutine, not in setQuery's caller.
                throw IllegalStateException("Unknown config: ${config::class.java}")
            }
        }
    }

    /**
     * The hint depends only on config, so repeated calls post the same kind of text.
     */
    fun updateHint() = viewModelScope.launch {
        val text = presenter.presentHint(config)
        _hint.postValue(text)
    }

    /**
     * Each action is wrapped in a new LiveEvent before posting.
     */
    override fun onNewAction(action: UIAction) {
        _action.postValue(LiveEvent(action))
    }

    class Factory(
        private val config: SearchConfig,
        private val interactor: SearchInteractor,
        private val presenter: SearchPresenter,
    ) : ViewModelProvider.NewInstanceFactory() {

        /**
         * The cast is unchecked: a SearchViewModel is returned whatever modelClass asks for.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return SearchViewModel(config, interactor, presenter) as T
        }
    }
}
