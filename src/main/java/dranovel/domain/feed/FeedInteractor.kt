/*
 * Turns stored jumps into a feed list, looking up each jump's dropzone name and icons, and flags
 * whether a sync is running. On construction it becomes the jump repository's single update
 * listener and adds itself as a sync state observer. Both callbacks only signal listener and pass
 * no data, so a receiver has to call getState to get the new list. syncJumps hands off to the sync
 * manager.
 */
package dranovel.domain.feed

import dranovel.core.debug.Debug
import dranovel.core.sync.OnSyncStateChangedListener
import dranovel.core.sync.SyncManager
import dranovel.core.sync.SyncState
import dranovel.data.repository.config.DropzoneRepository
import dranovel.data.repository.config.IconRepository
import dranovel.data.repository.jump.JumpRepository
import dranovel.data.repository.jump.OnJumpListUpdatedListener

class FeedInteractor(
    private val jumpRepository: JumpRepository,
    private val dropzoneRepository: DropzoneRepository,
    private val iconRepository: IconRepository,
    private val syncManager: SyncManager,
    private val debug: Debug
) : OnJumpListUpdatedListener, OnSyncStateChangedListener {
    /**
     * Single receiver; while it is null, update and sync notifications are dropped.
     */
    var listener: OnFeedUpdatedListener? = null

    init {
        jumpRepository.onJumpListUpdatedListener = this
        syncManager.addOnSyncStateChanged(this)
    }

    suspend fun getState(): JumpListState {
        val jumps = jumpRepository.getJumps()
        // True only while the sync is IN_PROGRESS, not before or after it.
        val isSync = syncManager.state == SyncState.IN_PROGRESS
        val feedJumps = jumps.fold(
            mutableListOf<FeedJump>(),
            { acc, item ->
                val id = item.id
                val number = item.number
                val title = item.title
                // Null when the jump has no dropzone id or no dropzone matches that id.
                val dropzoneName =
                    item.dropzoneId?.let { dropzoneRepository.getDropzoneById(it)?.name }
                val freefallTime = item.freeFallTime
                val icons = iconRepository.getIcons(item.iconsIds)
                // A jump with a null date throws at the date argument, which fails the whole list.
                acc.add(
                    FeedJump(
                        id,
                        number,
                        title,
                        dropzoneName,
                        freefallTime,
                        icons,
                        item.jumpType,
                        item.date!!
                    )
                )
                acc
            })
        return JumpListState(feedJumps, isSync)
    }

    fun syncJumps() {
        syncManager.syncJumps()
    }

    override fun onJumpListUpdated() {
        listener?.onFeedUpdated()
    }

    override fun onSyncStateChanged() {
        listener?.onFeedUpdated()
    }
}
