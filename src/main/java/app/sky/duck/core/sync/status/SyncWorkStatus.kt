package app.sky.duck.core.sync.status

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.work.WorkInfo

/**
 * Follows the jumps and raw jumps works of one sync. Observes forever, so it must be built on the
 * main thread and clear() must be called when it is dropped.
 */
class SyncWorkStatus(
    private val jumpsWork: LiveData<WorkInfo>,
    private val rawJumpsWork: LiveData<WorkInfo>,
    private val listener: SyncWorkStatusListener
) {

    private var jumpsInfo: WorkInfo? = null
    private var rawJumpsInfo: WorkInfo? = null

    /**
     * False until WorkManager reports the first state; true while either work is not finished.
     */
    var isInProgress: Boolean = false
        private set

    private val jumpsObserver = Observer<WorkInfo> {
        jumpsInfo = it
        update()
    }

    private val rawJumpsObserver = Observer<WorkInfo> {
        rawJumpsInfo = it
        update()
    }

    init {
        jumpsWork.observeForever(jumpsObserver)
        rawJumpsWork.observeForever(rawJumpsObserver)
    }

    private fun update() {
        val inProgress = listOf(jumpsInfo, rawJumpsInfo).any { it != null && !it.state.isFinished }
        if (inProgress != isInProgress) {
            isInProgress = inProgress
            listener.onSyncStatusChanged(inProgress)
        }
    }

    fun clear() {
        jumpsWork.removeObserver(jumpsObserver)
        rawJumpsWork.removeObserver(rawJumpsObserver)
    }
}
