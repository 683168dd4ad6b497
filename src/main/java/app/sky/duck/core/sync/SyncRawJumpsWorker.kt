/*
 * Second worker in the jumps chain: it runs the presentation sync controller's raw-jump sync and
 * returns success once that call completes without throwing.
 */
package app.sky.duck.core.sync

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import app.sky.duck.di.getDiamond

class SyncRawJumpsWorker(
    appContext: Context,
    params: WorkerParameters
) : CoroutineWorker(appContext, params) {

    /**
     * Resolved on first use, so DiamondDi.init must have run before doWork.
     */
    private val controller by lazy { getDiamond().presentation.syncController }

    override suspend fun doWork(): Result {
        controller.syncRawJumps()
        return Result.success()
    }
}
