/*
 * Holds the feedback URL as LiveData and fetches it through the feedback interactor in the view
 * model's coroutine scope.
 */
package app.sky.duck.ui.feedback

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import dranovel.domain.feedback.FeedbackInteractor

class FeedbackViewModel(
    private val interactor: FeedbackInteractor
) : ViewModel() {

    private val _url = MutableLiveData<String>()
    val url: LiveData<String> = _url

    fun getUrl(jumpId: String?): Job = viewModelScope.launch {
        // A null result posts nothing, so observers keep the previous value or get none.
        interactor.getFeedbackUrl(jumpId)?.let(_url::postValue)
    }

    class Factory(
        private val interactor: FeedbackInteractor
    ) : ViewModelProvider.NewInstanceFactory() {

        /**
         * Ignores the requested class and always builds a FeedbackViewModel.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = FeedbackViewModel(
            interactor = interactor
        ) as T
    }
}
