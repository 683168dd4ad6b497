/*
 * Two sync states: still running or finished.
 */
package dranovel.core.sync

enum class SyncState {
    IN_PROGRESS, COMPLETE
}
