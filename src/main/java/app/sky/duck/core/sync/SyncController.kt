/*
 * Thin layer that forwards each sync request to SyncInteractor, so the workers depend only on this
 * controller.
 */
package app.sky.duck.core.sync

import dranovel.domain.sync.SyncInteractor

class SyncController internal constructor(
  private val syncInteractor: SyncInteractor
) {

  suspend fun syncConfig() {
    syncInteractor.syncConfig()
  }

  suspend fun syncJumps() {
    syncInteractor.syncJumps()
  }

  suspend fun syncRawJumps() {
    syncInteractor.syncRawJumps()
  }

  suspend fun syncIcons() {
    syncInteractor.syncIcons()
  }

}
