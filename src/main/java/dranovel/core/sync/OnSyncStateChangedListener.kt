/*
 * Callback interface invoked when a sync state change is signalled.
 */
package dranovel.core.sync

interface OnSyncStateChangedListener {

    fun onSyncStateChanged()

}
