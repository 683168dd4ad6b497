/*
 * Holds two startup actions: sync starts the interactor's full sync and then a config fetch, and
 * preloadIcons asks the icon manager for square icons at the jump icon size. The nested factory
 * hands the same five dependencies to each instance it builds.
 */
package app.sky.duck.launcher

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.sky.duck.R
import app.sky.duck.icons.IconManager
import dranovel.core.config.Config
import dranovel.core.debug.Debug
import dranovel.core.resources.ResourceManager
import dranovel.domain.launcher.LauncherInteractor

class LauncherViewModel(
    private val interactor: LauncherInteractor,
    private val iconManager: IconManager,
    private val resourceManager: ResourceManager,
    private val config: Config,
    private val debug: Debug,
) : ViewModel() {

    fun sync() {
        interactor.syncAll()
        config.fetch()
    }

    fun preloadIcons() {
        // toInt drops the fraction, so 47.9 becomes 47; that one value is passed as both width and
        // height.
        val iconSize = resourceManager.getDimension(R.dimen.jump_icon_size).toInt()
        iconManager.preloadIcons(iconSize, iconSize)
    }

    class Factory(
        private val interactor: LauncherInteractor,
        private val iconManager: IconManager,
        private val resourceManager: ResourceManager,
        private val config: Config,
        private val debug: Debug,
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * modelClass is not checked; every request yields a LauncherViewModel cast to T.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>) = LauncherViewModel(
            interactor,
            iconManager,
            resourceManager,
            config,
            debug,
        ) as T
    }
}
