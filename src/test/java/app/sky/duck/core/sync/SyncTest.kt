package app.sky.duck.core.sync

import android.accounts.AccountManager
import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.widget.ImageView
import app.sky.duck.R
import app.sky.duck.core.debug.DebugImpl
import app.sky.duck.di.getDiamond
import app.sky.duck.launcher.LauncherActivity
import app.sky.duck.test.AppTestRunner
import app.sky.duck.test.TestDb
import app.sky.duck.test.awaitSyncWork
import app.sky.duck.test.startStubServer
import app.sky.duck.test.useValidatedNetwork
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import dranovel.data.data.jump.Jump
import dranovel.data.data.jump.JumpType
import dranovel.data.repository.icons.IconCachePreferences
import dranovel.data.storage.TracksStorage
import dranovel.proto.Jump.JumpProto
import dranovel.proto.TrackRaw.TrackRawProto
import java.io.File
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stub.server.StubServer

/** A jump as the app stores one the user made on this phone and has not synced yet. */
internal fun localJump(id: String, number: Int) = Jump(
  id, JumpType.Manual, number, "Jump $number", null, null, null, null, null, null, null, null,
  4000.0, 60.0, Date(1_700_000_000_000L + number * 60_000L), false, false, false, null, emptyList()
)

/**
 * The start-up sync (LauncherActivity -> LauncherViewModel.sync -> SyncManager.syncAll -> the four
 * workers -> SyncController -> SyncInteractor) against the stand-in server. One test per class:
 * WorkManager keeps its instance for the life of the JVM. Native graphics, so the downloaded icons
 * are real images that decode again from the cache.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SyncTest {
  companion object {
    private lateinit var server: StubServer

    @BeforeClass @JvmStatic fun startServer() {
      server = startStubServer()
    }

    @AfterClass @JvmStatic fun stopServer() = server.stop()
  }

  private val app = RuntimeEnvironment.getApplication()
  private val db = TestDb(app)
  private val seed = JsonParser().parse(StubServer.defaultSeedPath().toFile().readText())
    .asJsonObject.getAsJsonObject("dictionaries")

  private fun seedIds(key: String) = seed.getAsJsonArray(key).map { it.asJsonObject["_id"].asString }.toSet()

  private fun launchAndSync() {
    Robolectric.buildActivity(LauncherActivity::class.java).setup()
    awaitSyncWork()
  }

  @Test
  fun startupSyncFillsTheDictionariesAndMovesJumpsBothWays() {
    useValidatedNetwork()
    val rawTrack = TrackRawProto.newBuilder().setDeviceModel("phone").build()
    val recorded = localJump("local-1", 1).apply {
      rawTrackFileName = runBlocking { TracksStorage(app, DebugImpl()).saveRawTrackData(rawTrack, 1_700_000_000.0) }
      shouldSyncRawJump = true
    }
    runBlocking {
      db.jumps.insertJump(recorded)
      db.jumps.insertJump(localJump("gone-1", 2).apply { isSynced = true })
    }

    launchAndSync()

    // A new user, kept in the app's account.
    val user = server.store.userIds.single()
    val accounts = AccountManager.get(app).getAccountsByType(app.getString(R.string.account_type))
    assertEquals(user, accounts.single().name)

    // The dictionaries of the config, and every jump icon downloaded into the icon cache.
    runBlocking {
      assertEquals(seedIds("dropzones"), db.dropzones.findAll().map { it.id }.toSet())
      assertEquals(seedIds("aircrafts"), db.aircraft.findAll().map { it.id }.toSet())
      assertEquals(seedIds("conopies"), db.canopies.findAll().map { it.id }.toSet())
      assertEquals(seedIds("wingsuites"), db.wingsuits.findAll().map { it.id }.toSet())
      assertEquals(seedIds("countries"), db.countries.findAll().map { it.id }.toSet())
      assertEquals(seedIds("jumpIcons"), db.jumpIcons.getAll().map { it.id }.toSet())
    }
    val iconIds = seed.getAsJsonArray("jumpIcons")
      .flatMap { (it as JsonObject).getAsJsonArray("icons").map { icon -> icon.asJsonObject["_id"].asString } }.toSet()
    assertEquals(iconIds, IconCachePreferences(app).getAll().keys)
    assertTrue(iconIds.all { File(app.filesDir, "icons/$it.png").length() > 0 })

    // The local jump went up and is synced; its raw track went up and is marked so (file removed).
    assertEquals(listOf("local-1"), server.store.getJumps(user).map { it.jumpID })
    assertArrayEquals(rawTrack.toByteArray(), server.store.getRawTrack(user, "local-1"))
    val synced = runBlocking { db.jumps.getJumpById("local-1") }!!
    assertTrue(synced.isSynced)
    assertFalse(synced.shouldSyncRawJump)
    assertFalse(File(recorded.rawTrackFileName!!).exists())

    // Another client of the same user stores a jump and deletes one; the next start brings both.
    val other = JumpProto.newBuilder().setJumpID("other-1").setJumpNumber(3).setTitle("From the tablet")
      .setDate(1_700_000_300.0).build()
    val deleted = JumpProto.newBuilder().setJumpID("gone-1").setJumpNumber(2).setIsDeleted(true).build()
    server.store.syncJumps(user, listOf(other, deleted), 0L, LongArray(1))

    launchAndSync()

    assertEquals(setOf(user), server.store.userIds)
    // The config answer now has no dictionaries (none newer): the stored ones and the icons stay,
    assertEquals(seedIds("dropzones"), runBlocking { db.dropzones.findAll() }.map { it.id }.toSet())
    assertEquals(iconIds, IconCachePreferences(app).getAll().keys)
    // and each decodes again from the cache (its URL is unchanged, so nothing is downloaded).
    val storedIcons = runBlocking { db.jumpIcons.getAll() }.flatMap { it.icons }
    val icons = getDiamond().presentation.iconManager
    for (icon in storedIcons) {
      assertNotNull(icon.id, runBlocking { icons.cacheIcon(icon, 48, 48) })
    }
    val jumps = runBlocking { db.jumps.getJumps() }.associateBy { it.id }
    assertEquals(setOf("local-1", "other-1"), jumps.keys)
    assertEquals("From the tablet", jumps.getValue("other-1").title)
    assertTrue(jumps.getValue("other-1").isSynced)
    assertEquals(null, runBlocking { db.jumps.getJumpById("gone-1") })

    // An icon view not laid out yet takes the image at its own size, and a view rebound from an
    // icon still loading to a cached one keeps the cached one.
    val (first, second) = storedIcons
    assertNotNull(runBlocking { icons.cacheIcon(first, 0, 0) })
    icons.clear()
    val cached = runBlocking { icons.cacheIcon(second, 48, 48) }
    val view = ImageView(app).also(Robolectric.buildActivity(Activity::class.java).setup().get()::setContentView)
    icons.loadIconInto(view, first)
    icons.loadIconInto(view, second)
    repeat(40) {
      assertSame(cached, (view.drawable as BitmapDrawable).bitmap)
      shadowOf(Looper.getMainLooper()).idle()
      Thread.sleep(50)
    }
  }
}
