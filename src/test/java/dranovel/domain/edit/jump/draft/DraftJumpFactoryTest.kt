/*
 * Builds DraftJumpFactory over the app's jump repository and checks how a draft is made. A new
 * jump takes the next number after the highest stored and the dropzone and icons of that jump, and
 * its manual flag sets the jump type and whether the raw track syncs. An edit draft loads the
 * stored jump by id.
 */
package dranovel.domain.edit.jump.draft

import app.sky.duck.di.modules.CoreModule
import app.sky.duck.di.modules.DataModule
import app.sky.duck.test.AppTestRunner
import dranovel.data.data.edit.EditJumpConfig
import dranovel.data.data.jump.Jump
import dranovel.data.data.jump.JumpType
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(AppTestRunner::class)
class DraftJumpFactoryTest {
  private val app = RuntimeEnvironment.getApplication()

  @Test
  fun newJumpFollowsTheHighestNumberAndKeepsItsGear() = runBlocking {
    val data = DataModule(app, CoreModule(app))
    // As DomainModule builds it.
    val factory = DraftJumpFactory(jumpRepository = data.jumpRepository, mapper = DraftJumpMapper())

    // With no stored jumps the number starts at 1.
    val first = factory.createDraftJump(EditJumpConfig.NewJump(isManual = true))
    assertEquals(1, first.number)
    assertEquals(JumpType.Manual, first.jumpType)
    assertFalse(first.shouldSyncRawJump)

    data.jumpRepository.insertJump(jump("j41", 41, "Hill jump", "dz-1", listOf("icon-1")))
    data.jumpRepository.insertJump(jump("j12", 12, "Old jump", "dz-2", emptyList()))

    // 41 + 1 = 42: the highest number counts, not the jump inserted last (12).
    val next = factory.createDraftJump(EditJumpConfig.NewJump(isManual = false))
    assertEquals(42, next.number)
    assertEquals(JumpType.Recorded, next.jumpType)
    assertTrue(next.shouldSyncRawJump)
    // Dropzone and icons come from j41, the highest-numbered jump, while the title does not carry
    // over.
    assertEquals("dz-1", next.dropzoneId)
    assertEquals(listOf("icon-1"), next.iconsIds)
    assertNull(next.title)

    // An edit draft keeps the stored jump's own id, number and title.
    val edited = factory.createDraftJump(EditJumpConfig.EditJump("j12"))
    assertEquals("j12", edited.id)
    assertEquals(12, edited.number)
    assertEquals("Old jump", edited.title)
  }

  private fun jump(id: String, number: Int, title: String, dropzoneId: String, icons: List<String>) = Jump(
    id = id, jumpType = JumpType.Manual, number = number, title = title, rawTrackFileName = null,
    improvedTrackFileName = null, dropzoneId = dropzoneId, aircraftName = "Plane", canopyName = "Canopy 150",
    wingsuitName = null, comment = "c", signature = null, exitAltitude = 4000.0, freeFallTime = 60.0,
    date = Date(), isSynced = false, isDeleted = false, shouldSyncRawJump = false,
    distanceFromTarget = null, iconsIds = icons
  )
}
