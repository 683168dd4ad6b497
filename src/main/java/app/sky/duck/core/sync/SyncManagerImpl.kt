/*
 * Schedules two network-bound WorkManager chains, config then icons and jumps then raw jumps, and
 * turns the jumps chain's progress into a SyncState for registered listeners. syncJumps enqueues
 * its chain and then wraps both requests' work-info LiveData in a SyncWorkStatus that reports back
 * through onSyncStatusChanged. The state property reads that status whenever it is asked.
 */
package app.sky.duck.core.sync

import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager

import app.sky.duck.core.sync.status.SyncWorkStatus
import app.sky.duck.core.sync.status.SyncWorkStatusListener

import dranovel.core.debug.Debug
import dranovel.core.sync.OnSyncStateChangedListener
import dranovel.core.sync.SyncManager
import dranovel.core.sync.SyncState

internal class SyncManagerImpl(
    private val workManager: WorkManager,
    private val debug: Debug,
) : SyncManager, SyncWorkStatusListener {

    /**
     * Assigning a new status clears the previous one first, so only the latest jumps chain drives
     * state and callbacks.
     */
    private var status: SyncWorkStatus? = null
        set(value) {
            field?.clear()
            field = value
        }

    /**
     * A set, so registering the same listener twice still notifies it once.
     */
    private val listeners = mutableSetOf<OnSyncStateChangedListener>()

    override fun syncConfig() {

        val syncConfig = OneTimeWorkRequestBuilder<SyncConfigWorker>()
            .setConstraints(networkConstraints())
            .build()

        val syncIcons = OneTimeWorkRequestBuilder<SyncIconsWorker>()
            .setConstraints(networkConstraints())
            .build()

        // WorkManager runs the icons worker only after the config worker succeeds, and both wait
        // for a connected network.
        workManager
            .beginWith(syncConfig)
            .then(syncIcons)
            .enqueue()
    }

    override fun syncJumps() {

        val syncJumps = OneTimeWorkRequestBuilder<SyncJumpsWorker>()
            .setConstraints(networkConstraints())
            .build()

        val syncRawJumps = OneTimeWorkRequestBuilder<SyncRawJumpsWorker>()
            .setConstraints(networkConstraints())
            .build()

        workManager
            .beginWith(syncJumps)
            .then(syncRawJumps)
            .enqueue()

        // The ids come from the built requests, so they are known before either worker starts.
        val syncJumpsWorkInfoData = workManager.getWorkInfoByIdLiveData(syncJumps.id)
        val syncRawJumpsWorkInfoData = workManager.getWorkInfoByIdLiveData(syncRawJumps.id)

        status = SyncWorkStatus(
            syncJumpsWorkInfoData,
            syncRawJumpsWorkInfoData,
            this
        )
    }

    private fun networkConstraints() =
        Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

    /**
     * The two chains run independently; state follows only the jumps chain.
     */
    override fun syncAll() {
        syncConfig()
        syncJumps()
    }

    /**
     * Before any jumps sync has been started, status is null and this reports COMPLETE.
     */
    override val state: SyncState
        get() = if (status?.isInProgress == true) SyncState.IN_PROGRESS
        else SyncState.COMPLETE

    override fun addOnSyncStateChanged(listener: OnSyncStateChangedListener) {
        listeners += listener
    }

    override fun removeOnSyncStateChanged(listener: OnSyncStateChangedListener) {
        listeners -= listener
    }

    /**
     * isSync is ignored; listeners are expected to read state for the current value.
     */
    override fun onSyncStatusChanged(isSync: Boolean) {
        listeners.forEach { it.onSyncStateChanged() }
    }
}
