/*
 * Keeps local data in step with what the sync and config repositories return, through four suspend
 * entry points that return nothing to the caller. syncConfig resolves the user, fetches a config,
 * rebuilds six dictionary tables and then stores the config timestamp. syncJumps sends unsynced
 * jumps and writes back the result. syncRawJumps uploads raw track bytes one jump at a time.
 * syncIcons refreshes the icon cache. The three user-based paths stop early when no user is
 * available.
 */
package dranovel.domain.sync

import dranovel.core.debug.Debug
import dranovel.data.data.config.dict.Aircraft
import dranovel.data.data.config.dict.Canopy
import dranovel.data.data.config.dict.Country
import dranovel.data.data.config.dict.Dropzone
import dranovel.data.data.config.dict.JumpIcon
import dranovel.data.data.config.dict.Wingsuit
import dranovel.data.repository.config.AircraftRepository
import dranovel.data.repository.config.CanopyRepository
import dranovel.data.repository.config.ConfigRepository
import dranovel.data.repository.config.CountryRepository
import dranovel.data.repository.config.DropzoneRepository
import dranovel.data.repository.config.IconRepository
import dranovel.data.repository.config.JumpIconRepository
import dranovel.data.repository.config.WingsuitRepository
import dranovel.data.repository.jump.JumpRepository
import dranovel.data.repository.sync.SyncRepository
import dranovel.data.repository.user.UserRepository
import dranovel.data.storage.TracksStorage
import dranovel.domain.icons.IconCache

/**
 * All state lives in the injected collaborators, so calls share nothing in memory and only see
 * each other through the repositories.
 */
class SyncInteractor(
    private val userRepository: UserRepository,
    private val configRepository: ConfigRepository,
    private val aircraftRepository: AircraftRepository,
    private val canopyRepository: CanopyRepository,
    private val wingsuitRepository: WingsuitRepository,
    private val countryRepository: CountryRepository,
    private val dropzoneRepository: DropzoneRepository,
    private val jumpIconRepository: JumpIconRepository,
    private val iconRepository: IconRepository,
    private val jumpRepository: JumpRepository,
    private val syncRepository: SyncRepository,
    private val trackStorage: TracksStorage,
    private val iconCache: IconCache,
    private val debug: Debug
) {

    suspend fun syncConfig() {
        debug.log("-------------Sync Config started-------------")

        // A null user or a null config ends the run before any table is touched, so the stored
        // config timestamp is left as it was.
        val user = userRepository.getOrCreateUser()
        if (user == null) {
            debug.log("-------------Sync Config completed-------------")
            return
        }

        val config = configRepository.getConfig(user)
        if (config == null) {
            debug.log("-------------Sync Config completed-------------")
            return
        }

        // Each updater skips a null list and keeps that table unchanged, so a config that carries
        // only countries rebuilds just the country table.
        updateAircrafts(config.aircrafts)
        updateCanopies(config.canopies)
        updateWingsuits(config.wingsuits)
        updateCountries(config.countries)
        updateDropzones(config.dropzones)
        updateJumpIcons(config.jumpIcons)

        // The timestamp is written only after all six updates have returned; if one of them
        // throws, it is not stored.
        configRepository.setLastUpdateTimestamp(config.timestamp)
        debug.log("-------------Sync Config completed-------------")
    }

    suspend fun syncJumps() {
        debug.log("-------------Sync Jumps started-------------")
        val user = userRepository.getOrCreateUser()
        // This early return skips the completed log line, unlike the null-result return below.
        if (user == null) return
        val unsyncedJumps = jumpRepository.getUnsyncedJumps()
        // A null result leaves the local jumps and the stored sync timestamp untouched.
        val syncResult = syncRepository.syncJumps(user, unsyncedJumps)
        if (syncResult == null) {
            debug.log("-------------Sync Jumps completed-------------")
            return
        }

        // An empty result skips the write-back, but the sync state and timestamp are still
        // updated.
        if (!syncResult.isEmpty) {
            jumpRepository.updateJumps(syncResult)
        }
        jumpRepository.updateSyncState()
        syncRepository.setLastUpdateTimestamp(syncResult.lastUpdateTimestamp)
        debug.log("-------------Sync Jumps completed-------------")
    }

    suspend fun syncRawJumps() {
        debug.log("-------------Sync Raw Jumps started-------------")
        val user = userRepository.getOrCreateUser()
        if (user == null) return
        val unsyncedJumps = jumpRepository.getUnsyncedRawJumps()
        debug.log("Unsynced raw tracks count : ${unsyncedJumps.size}")
        // Jumps are handled in sequence, and each one is independent: a jump with no readable
        // bytes, or whose upload returns false, is left unmarked and comes back from
        // getUnsyncedRawJumps on a later run.
        unsyncedJumps.forEach {
            val bytes = trackStorage.readRawTrackBytes(it)
            if (bytes != null) {
                if (syncRepository.uploadRawTrack(user, bytes, it.id)) {
                    jumpRepository.setRawTrackSynced(it)
                }
            }
        }
        debug.log("-------------Sync Raw Jumps completed-------------")
    }

    suspend fun syncIcons() {
        debug.log("-------------Sync Icons started-------------")
        val icons = iconRepository.getAllIcons()
        // The icon sync needs no user and does not depend on any of the other sync methods.
        iconCache.updateIcons(icons)
        debug.log("-------------Sync Icons completed-------------")
    }

    /**
     * An empty list still clears the table and inserts nothing, unlike a null list.
     */
    private suspend fun updateJumpIcons(jumpIcons: List<JumpIcon>?) {
        // Each icon takes its index in the config list as its sort value
        jumpIcons?.mapIndexed { index, jumpIcon -> jumpIcon.copy(sort = index) }?.let {
            // For example, the third icon in the list is stored with sort 2. A null list never
            // gets here and leaves the table as it is.
            jumpIconRepository.deleteAll()
            jumpIconRepository.insertAll(it)
        }
    }

    private suspend fun updateDropzones(dropzones: List<Dropzone>?) {
        // Same replace-all rule as the jump icons, with the list stored in its given order and no
        // sort value added.
        dropzones ?: return
        dropzoneRepository.deleteAll()
        dropzoneRepository.insertAll(dropzones)
    }

    private suspend fun updateCountries(countries: List<Country>?) {
        countries ?: return
        countryRepository.deleteAll()
        countryRepository.insertAll(countries)
    }

    private suspend fun updateWingsuits(wingsuits: List<Wingsuit>?) {
        wingsuits ?: return
        wingsuitRepository.deleteAll()
        wingsuitRepository.insertAll(wingsuits)
    }

    private suspend fun updateCanopies(canopies: List<Canopy>?) {
        canopies ?: return
        canopyRepository.deleteAll()
        canopyRepository.insertAll(canopies)
    }

    private suspend fun updateAircrafts(aircrafts: List<Aircraft>?) {
        aircrafts ?: return
        aircraftRepository.deleteAll()
        aircraftRepository.insertAll(aircrafts)
    }
}
