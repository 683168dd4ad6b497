/*
 * Contract exposing the current sync state, listener registration, and separate sync triggers for
 * jumps, everything, or config.
 */
package dranovel.core.sync

interface SyncManager {

    val state: SyncState

    fun addOnSyncStateChanged(listener: OnSyncStateChangedListener)

    fun removeOnSyncStateChanged(listener: OnSyncStateChangedListener)

    fun syncJumps()

    fun syncAll()

    fun syncConfig()

}
