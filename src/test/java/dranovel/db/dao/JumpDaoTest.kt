/*
 * Checks that JumpDao picks jumps by their synced, raw-sync and deleted flags. It also checks that
 * each write tells onJumpsChangeListener once, through the main looper, which must be idled before
 * the count is read.
 */
package dranovel.db.dao

import android.os.Looper
import app.sky.duck.di.modules.CoreModule
import app.sky.duck.test.AppTestRunner
import dranovel.core.util.OnJumpsChangedListener
import dranovel.db.DB
import dranovel.db.data.jump.JumpDB
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class JumpDaoTest {
  private val app = RuntimeEnvironment.getApplication()

  @Test
  fun syncAndDeletedFlagsPickTheJumpsAndEveryChangeIsTold() = runBlocking {
    // Built as DataModule builds it, on the same Realm the app uses.
    val dao = JumpDao(DB(app), CoreModule(app).debug)
    var changes = 0
    dao.onJumpsChangeListener = object : OnJumpsChangedListener {
      override fun onJumpsChanged() {
        changes++
      }
    }

    dao.insertAll(
      listOf(
        JumpDB(id = "a", number = 7, isSynced = true),
        JumpDB(id = "b", number = 9, shouldSyncRawJump = true),
        JumpDB(id = "c", number = 8),
      )
    )
    idleMain()
    // One insertAll of three jumps is one change.
    assertEquals(1, changes)
    assertEquals(listOf("a", "b", "c"), dao.findAllNotDeleted().map { it.id })
    // Unsynced means isSynced is false, which holds for b and c.
    assertEquals(listOf("b", "c"), dao.getUnsyncedJumps().map { it.id })
    assertEquals(listOf("b"), dao.getUnsyncedRawJumps().map { it.id })
    // b has the highest number (9), even though c was inserted after it.
    assertEquals("b", dao.getLastJump()?.id)

    dao.setJumpsSynced()
    assertEquals(emptyList<String>(), dao.getUnsyncedJumps().map { it.id })

    // A deleted jump leaves the list and becomes unsynced, so the deletion gets pushed.
    dao.setIsDeleted("c", true)
    idleMain()
    // setJumpsSynced and setIsDeleted count one change each: 1 + 2 = 3.
    assertEquals(3, changes)
    assertEquals(listOf("a", "b"), dao.findAllNotDeleted().map { it.id })
    // Deleting c made it unsynced again after setJumpsSynced.
    assertEquals(listOf("c"), dao.getUnsyncedJumps().map { it.id })
  }

  private fun idleMain() = shadowOf(Looper.getMainLooper()).idle()
}
