/*
 * Searches dropzones through the app's search interactor. With a location the results are sorted
 * by distance and carry it; without one they are sorted by name with no distance. The query
 * filters names without regard to letter case.
 */
package dranovel.domain.search

import app.sky.duck.test.AppModules
import app.sky.duck.test.AppTestRunner
import dranovel.data.data.config.dict.Dropzone
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class SearchInteractorTest {
  @Test
  fun dropzonesComeByDistanceWithALocationAndByNameWithout() = runBlocking {
    val modules = AppModules()
    val data = modules.data
    data.dropzoneRepository.insertAll(
      listOf(dropzone("1", "Zulu Field", 50.0, 14.0), dropzone("2", "Alpha Airfield", 10.0, 10.0),
        dropzone("3", "Mid Zone", 49.0, 14.0))
    )
    val search = modules.domain.searchInteractor

    // 0.1° of latitude from Zulu Field is about 11.1 km, and Mid Zone is 1.1° away, about 122 km.
    val near = search.findDropzones("", 50.1, 14.0)
    assertTrue(near.distanceAvailable)
    assertEquals(listOf("Zulu Field", "Mid Zone", "Alpha Airfield"), near.dropzones.map { it.dropzone.name })
    assertEquals(11_100f, near.dropzones[0].distance!!, 200f)

    // No location permission here, so no last known location either.
    val named = search.findDropzones("", null, null)
    assertFalse(named.distanceAvailable)
    // Without a location the order is alphabetical.
    assertEquals(listOf("Alpha Airfield", "Mid Zone", "Zulu Field"), named.dropzones.map { it.dropzone.name })
    assertEquals(listOf(null, null, null), named.dropzones.map { it.distance })

    // The query matches part of a name in any case, so only "Mid Zone" contains "zone".
    assertEquals(listOf("Mid Zone"), search.findDropzones("zONE", 50.1, 14.0).dropzones.map { it.dropzone.name })
  }

  private fun dropzone(id: String, name: String, lat: Double, lon: Double) =
    Dropzone(creatorUserID = null, name = name, type = "dz", lat = lat, lon = lon, country = null, countryID = null, id = id)
}
