/*
 * Fetches a 3D viewer URL for a jump from the interactor, passing the server names of the user's
 * current speed and altitude units, and publishes it through url LiveData. getUrl runs in
 * viewModelScope, so the request is cancelled when the view model is cleared. postValue lets the
 * result be published from whatever thread the coroutine resumes on.
 */
package app.sky.duck.ui.show3d

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.sky.duck.units.UnitsManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import dranovel.domain.show3d.Show3DInteractor

class Show3DViewModel(private val interactor: Show3DInteractor, private val unitsManager: UnitsManager): ViewModel() {
    /**
     * Returns a Show3DViewModel for any requested modelClass, which is why the cast is unchecked.
     */
    class Factory(private val interactor: Show3DInteractor, private val unitsManager: UnitsManager): ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>) = Show3DViewModel(interactor, unitsManager) as T
    }

    private val _url = MutableLiveData<String>()

    val url: LiveData<String>
        get() = _url

    fun getUrl(jumpId: String): Job = viewModelScope.launch {
        val url = interactor.get3dUrl(
            jumpId,
            unitsManager.speedUnit.unitServerName(),
            unitsManager.altitudeUnit.unitServerName())
        _url.postValue(url)
    }
}
