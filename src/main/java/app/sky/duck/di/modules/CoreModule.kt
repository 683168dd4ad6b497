/*
 * Builds the app-wide core services: sync scheduling, config, debug, resources, recording control,
 * two coroutine dispatchers and default preferences. Members without a delegate are created with
 * the module. The lazy ones are created on first access without locking, so their first access
 * should come from a single thread.
 */
package app.sky.duck.di.modules

import android.app.Application

import androidx.preference.PreferenceManager
import androidx.work.WorkManager

import app.sky.duck.core.config.ConfigImpl
import app.sky.duck.core.debug.DebugImpl
import app.sky.duck.core.sync.SyncManagerImpl
import app.sky.duck.recording.RecordingServiceControllerImpl

import java.util.concurrent.Executors

import kotlin.LazyThreadSafetyMode.NONE

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

import dranovel.core.config.Config
import dranovel.core.debug.Debug
import dranovel.core.recording.RecordingServiceController
import dranovel.core.resources.ResourceManager
import dranovel.core.sync.SyncManager

class CoreModule(val application: Application) {

    /**
     * Within this module, only the sync manager uses it.
     */
    private val workManager = WorkManager.getInstance(application)

    val debug: Debug = DebugImpl()

    val config: Config = ConfigImpl(debug)

    val syncManager: SyncManager = SyncManagerImpl(workManager, debug)

    val recordingServiceController: RecordingServiceController by lazy(LazyThreadSafetyMode.NONE) {
        RecordingServiceControllerImpl(application)
    }

    val resourceManager = ResourceManager(application)

    /**
     * Each dispatcher has its own single thread, so tasks sent to it run one at a time in the
     * order they were submitted.
     */
    val cacheDispatcher: CoroutineDispatcher by lazy(NONE) {
        Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    }

    val editJumpDispatcher: CoroutineDispatcher by lazy(NONE) {
        Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    }

    val defaultSharedPreferences by lazy(NONE) {
        PreferenceManager.getDefaultSharedPreferences(application)
    }
}
