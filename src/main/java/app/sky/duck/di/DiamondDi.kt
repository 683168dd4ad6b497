/*
 * Builds the process-wide dependency graph from the Application. Core, data, domain and
 * presentation modules are created in that order, and each one receives the modules built before
 * it.
 */
package app.sky.duck.di

import android.app.Application

import app.sky.duck.di.modules.CoreModule
import app.sky.duck.di.modules.DataModule
import app.sky.duck.di.modules.DomainModule
import app.sky.duck.di.modules.PresentationModule

class DiamondDi private constructor(
    private val application: Application
) {

    companion object {

        @Volatile
        private var instance: DiamondDi? = null

        fun init(application: Application) {
            // Calling init again replaces the instance with a new graph.
            instance = DiamondDi(application)
        }

        fun getInstance(): DiamondDi {
            // Every caller, including getDiamond, fails here until init has run.
            return instance
                ?: throw IllegalStateException("Call DranovelDi.init first")
        }
    }

    private val core = CoreModule(application)
    private val data = DataModule(application, core)
    private val domain = DomainModule(core, data)
    val presentation = PresentationModule(core, domain)

    fun onLowMemory() {
        presentation.onLowMemory()
    }
}

internal fun Any.getDiamond(): DiamondDi = DiamondDi.getInstance()
