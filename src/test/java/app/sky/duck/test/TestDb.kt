package app.sky.duck.test

import android.app.Application
import android.os.Looper
import app.sky.duck.di.modules.CoreModule
import app.sky.duck.di.modules.DataModule
import dranovel.data.data.config.dict.Aircraft
import dranovel.data.data.config.dict.Canopy
import dranovel.data.data.config.dict.Country
import dranovel.data.data.config.dict.Dropzone
import dranovel.data.data.config.dict.Icon
import dranovel.data.data.config.dict.JumpIcon
import dranovel.data.data.config.dict.Wingsuit
import org.robolectric.Shadows.shadowOf

/**
 * The app's own repositories over the app's database (the same Realm store the running app uses),
 * built by DataModule as DiamondDi builds them, for filling the dictionaries the way a config sync
 * stores them and reading jumps back.
 */
class TestDb(app: Application) {
  private val data = DataModule(app, CoreModule(app))

  val dropzones = data.dropzoneRepository
  val aircraft = data.aircraftRepository
  val canopies = data.canopyRepository
  val wingsuits = data.wingsuitRepository
  val countries = data.countryRepository
  val jumpIcons = data.jumpIconRepository
  val jumps = data.jumpRepository

  /**
   * A few entries of each dictionary, stored as a config sync stores them: each table emptied,
   * then filled; icon categories take their list index as sort.
   */
  suspend fun fillDictionaries() {
    fun icon(category: String, name: String, sort: Int) =
      Icon(category, name, "https://service.example/icons/$name.png", 1, sort, "ic-${name.lowercase()}")
    countries.deleteAll()
    countries.insertAll(listOf(Country("cz", "Czechia")))
    dropzones.deleteAll()
    dropzones.insertAll(listOf(
      Dropzone(null, "Skydive Alpha", "dropzone", 50.0, 14.0, "Czechia", "cz", "dz-alpha"),
      Dropzone(null, "Bravo Field", "dropzone", 50.5, 14.5, "Czechia", "cz", "dz-bravo"),
      Dropzone(null, "Charlie Airstrip", "dropzone", 51.0, 15.0, "Czechia", "cz", "dz-charlie"),
    ))
    aircraft.deleteAll()
    aircraft.insertAll(listOf(Aircraft("ac-otter", "Twin Otter"), Aircraft("ac-c182", "Cessna 182"),
      Aircraft("ac-porter", "Pilatus Porter")))
    canopies.deleteAll()
    canopies.insertAll(listOf(Canopy("cp-sabre", "Sabre 2"), Canopy("cp-crossfire", "Crossfire 3")))
    wingsuits.deleteAll()
    wingsuits.insertAll(listOf(Wingsuit("ws-swift", "Swift 4"), Wingsuit("ws-aura", "Aura 3")))
    jumpIcons.deleteAll()
    jumpIcons.insertAll(listOf(
      JumpIcon("cat-discipline", "Discipline", 0, listOf(icon("cat-discipline", "Freefly", 0),
        icon("cat-discipline", "Tracking", 1))),
      JumpIcon("cat-events", "Events", 1, listOf(icon("cat-events", "Night", 0),
        icon("cat-events", "Record", 1))),
    ))
  }
}

/** Idles the main looper until [done] holds, for up to 10 s (work on other dispatchers needs time). */
fun waitUntil(what: String = "condition", done: () -> Boolean) {
  val end = System.currentTimeMillis() + 10_000
  while (true) {
    shadowOf(Looper.getMainLooper()).idle()
    if (done()) return
    check(System.currentTimeMillis() < end) { "Timed out waiting for $what" }
    Thread.sleep(20)
  }
}
