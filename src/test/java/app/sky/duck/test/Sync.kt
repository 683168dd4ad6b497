package app.sky.duck.test

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.work.WorkManager
import app.sky.duck.core.sync.SyncConfigWorker
import app.sky.duck.core.sync.SyncIconsWorker
import app.sky.duck.core.sync.SyncJumpsWorker
import app.sky.duck.core.sync.SyncRawJumpsWorker
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stub.server.StubServer

/**
 * Gives Robolectric's active network the capabilities of a phone's working connection: on API 26+
 * WorkManager counts a network as CONNECTED (the sync workers' constraint) only once it is
 * validated, and Robolectric's default network is not. Call before the sync is enqueued.
 */
fun useValidatedNetwork() {
  val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
  val capabilities = ShadowNetworkCapabilities.newInstance()
  shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
  shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
  shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
}

/**
 * Waits until every sync work enqueued so far has finished; up to a minute, as the first requests
 * load OkHttp and Retrofit into the sandbox.
 */
fun awaitSyncWork() {
  val workManager = WorkManager.getInstance(RuntimeEnvironment.getApplication())
  val workers = listOf(SyncConfigWorker::class, SyncIconsWorker::class, SyncJumpsWorker::class, SyncRawJumpsWorker::class)
  val end = System.currentTimeMillis() + 60_000
  while (!workers.all { worker -> workManager.getWorkInfosByTag(worker.java.name).get().all { it.state.isFinished } }) {
    check(System.currentTimeMillis() < end) { "Timed out waiting for the sync work" }
    shadowOf(Looper.getMainLooper()).idle()
    Thread.sleep(50)
  }
  shadowOf(Looper.getMainLooper()).idle()
}

/** Starts the stand-in server on a free loopback port and points the app's API address at it. */
fun startStubServer(): StubServer =
  StubServer.start(0).also { System.setProperty("dranovel.api.url", it.baseUrl) }
