/*
 * Delegates syncing to the injected sync manager, adding no logic of its own.
 */
package dranovel.domain.launcher

import dranovel.core.debug.Debug
import dranovel.core.sync.SyncManager

class LauncherInteractor(
    private val syncManager: SyncManager,
    private val debug: Debug
) {

    fun syncAll() {
        syncManager.syncAll()
    }
}
