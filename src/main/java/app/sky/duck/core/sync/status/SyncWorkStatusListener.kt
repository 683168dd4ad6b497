/*
 * Callback through which sync work status reports whether syncing is active.
 */
package app.sky.duck.core.sync.status

interface SyncWorkStatusListener {
    fun onSyncStatusChanged(isSync: Boolean)
}
