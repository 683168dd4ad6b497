/*
 * Stores an account for a user the server knows but with a wrong token, plus one unsynced jump
 * with a raw track ready to upload. It then runs the start-up sync through LauncherActivity. The
 * checks show that the refused token led to no new user, no upload and no download, and left the
 * account, jump, dictionaries and icon cache as they were.
 */
package app.sky.duck.core.sync

import android.accounts.Account
import android.accounts.AccountManager
import android.os.Bundle
import app.sky.duck.R
import app.sky.duck.account.AccountConstants
import app.sky.duck.core.debug.DebugImpl
import app.sky.duck.launcher.LauncherActivity
import app.sky.duck.test.AppTestRunner
import app.sky.duck.test.TestDb
import app.sky.duck.test.awaitSyncWork
import app.sky.duck.test.startStubServer
import app.sky.duck.test.useValidatedNetwork
import dranovel.data.repository.icons.IconCachePreferences
import dranovel.data.storage.TracksStorage
import dranovel.proto.TrackRaw.TrackRawProto
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import stub.server.StubServer

/** A sync whose stored user the server refuses (its own JVM: WorkManager and the store are static). */
@RunWith(AppTestRunner::class)
class SyncBadTokenTest {
  companion object {
    private lateinit var server: StubServer

    @BeforeClass @JvmStatic fun startServer() {
      server = startStubServer()
    }

    @AfterClass @JvmStatic fun stopServer() = server.stop()
  }

  @Test
  fun refusedTokenChangesNothingLocally() {
    val app = RuntimeEnvironment.getApplication()
    val db = TestDb(app)
    useValidatedNetwork()
    // The server itself creates the user, so the id is one it accepts and only the token is wrong;
    // element 0 of the result is used as that id.
    val userId = server.store.newUser()[0]
    val accountManager = AccountManager.get(app)
    val account = Account(userId, app.getString(R.string.account_type))
    // With both USER_ID and TOKEN present, getStoredUser returns this user, so getOrCreateUser
    // does not ask the server for a new one.
    accountManager.addAccountExplicitly(account, "", Bundle().apply {
      putString(AccountConstants.USER_ID, userId)
      putString(AccountConstants.TOKEN, "not-the-token")
    })
    val jump = localJump("local-1", 1).apply {
      rawTrackFileName = runBlocking {
        // A saved raw track file together with shouldSyncRawJump marks the jump for raw upload, so
        // the missing raw track on the server means that upload was held back.
        TracksStorage(app, DebugImpl()).saveRawTrackData(TrackRawProto.getDefaultInstance(), 1_700_000_000.0)
      }
      shouldSyncRawJump = true
    }
    runBlocking { db.jumps.insertJump(jump) }

    Robolectric.buildActivity(LauncherActivity::class.java).setup()
    awaitSyncWork()

    // No new user was asked for, and the stored one is kept as it was.
    assertEquals(setOf(userId), server.store.userIds)
    assertEquals(listOf(account), accountManager.getAccountsByType(account.type).toList())
    assertEquals("not-the-token", accountManager.getUserData(account, AccountConstants.TOKEN))
    // Nothing went up, nothing came down.
    assertTrue(server.store.getJumps(userId).isEmpty())
    assertEquals(null, server.store.getRawTrack(userId, "local-1"))
    // Comparing with the inserted object fails if the sync changed any field of the jump, such as
    // its sync flags or file name.
    assertEquals(listOf(jump), runBlocking { db.jumps.getJumps() })
    runBlocking {
      assertTrue(db.dropzones.findAll().isEmpty())
      assertTrue(db.jumpIcons.getAll().isEmpty())
    }
    assertTrue(IconCachePreferences(app).getAll().isEmpty())
  }
}
