/*
 * WorkManager job that syncs icons through the SyncController, fetched lazily from the DI graph,
 * and reports success once the sync returns.
 */
package app.sky.duck.core.sync

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import app.sky.duck.di.getDiamond

class SyncIconsWorker(appContext: Context, params: WorkerParameters) :
  CoroutineWorker(appContext, params) {

  private val controller: SyncController by lazy { getDiamond().presentation.syncController }

  override suspend fun doWork(): Result {
    controller.syncIcons()
    return Result.success()
  }
}
