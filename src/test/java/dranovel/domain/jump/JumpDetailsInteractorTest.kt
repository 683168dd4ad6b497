/*
 * Reads jump details through the app's modules. The bundled example jump gets stats computed from
 * its track, while a manual jump without a track gets none. For the manual jump the dropzone id is
 * resolved to a name, an exit altitude of 0 shows as absent, and the stored free-fall time and
 * distance from target are passed through.
 */
package dranovel.domain.jump

import app.sky.duck.test.AppModules
import app.sky.duck.test.AppTestRunner
import dranovel.data.data.config.dict.Dropzone
import dranovel.data.data.jump.Jump
import dranovel.data.data.jump.JumpType
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class JumpDetailsInteractorTest {
  @Test
  fun exampleJumpHasStatsFromItsBundledTrackAndAManualJumpHasNone() = runBlocking {
    val modules = AppModules()
    val data = modules.data
    val interactor = modules.domain.jumpDetailsInteractor

    val example = interactor.getJumpDetails(ExampleJumpGenerator.EXAMPLE_JUMP_ID)
    assertEquals(42, example.jumpInfo.jumpNumber)
    assertNotNull(example.jumpInfo.openAltitude)
    val stats = example.jumpStats!!
    // The example track's canopy lasts longer than its free fall, while its free fall is faster.
    assertTrue(stats.time.freefall > 0 && stats.time.canopy > stats.time.freefall)
    assertTrue(stats.maxVSpeed.freefall > stats.maxVSpeed.canopy)
    assertTrue(stats.hPathLength.canopy > 0 && stats.maxG.canopy > 0)
    assertFalse(stats.isBadFreefall || stats.isBadCanopy)

    // The last constructor argument is the id that the manual jump's dropzoneId matches.
    data.dropzoneRepository.insertAll(listOf(Dropzone(null, "Hill Field", "dz", 50.0, 14.0, null, null, "dz-9")))
    data.jumpRepository.insertJump(
      Jump(
        id = "manual-1", jumpType = JumpType.Manual, number = 5, title = null, rawTrackFileName = null,
        improvedTrackFileName = null, dropzoneId = "dz-9", aircraftName = null, canopyName = null,
        wingsuitName = null, comment = null, signature = null, exitAltitude = 0.0, freeFallTime = 45.0,
        date = Date(), isSynced = false, isDeleted = false, shouldSyncRawJump = false,
        distanceFromTarget = 12.0, iconsIds = emptyList()
      )
    )
    val manual = interactor.getJumpDetails("manual-1")
    // With no track files there are no stats.
    assertNull(manual.jumpStats)
    assertEquals("Hill Field", manual.jumpInfo.dropzone)
    // A stored exit altitude of 0.0 comes back as null.
    assertNull(manual.jumpInfo.exitAltitude)
    assertEquals(45.0, manual.jumpInfo.freefallTime)
    // landingDistance is the jump's distanceFromTarget.
    assertEquals(12.0, manual.jumpInfo.landingDistance)
  }
}
