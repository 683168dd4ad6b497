/*
 * Runs name searches over the aircraft, canopy, country, dropzone and wingsuit repositories and
 * returns the matches sorted by name. Dropzone results can also carry each dropzone's distance
 * from the user. Creating the interactor asks the location repository to update, so a last known
 * location may already exist when findDropzones needs one. Dropzone search uses the given
 * coordinates when both are present and otherwise falls back to that last known location.
 */
package dranovel.domain.search

import android.location.Location

import dranovel.data.data.config.dict.Aircraft
import dranovel.data.data.config.dict.Canopy
import dranovel.data.data.config.dict.Country
import dranovel.data.data.config.dict.Wingsuit
import dranovel.data.data.location.LatLng
import dranovel.data.data.search.DropzonesSearchResult
import dranovel.data.data.search.SearchDropzone
import dranovel.data.repository.config.AircraftRepository
import dranovel.data.repository.config.CanopyRepository
import dranovel.data.repository.config.CountryRepository
import dranovel.data.repository.config.DropzoneRepository
import dranovel.data.repository.config.WingsuitRepository
import dranovel.data.repository.location.LocationRepository

class SearchInteractor(
    private val aircraftRepository: AircraftRepository,
    private val canopyRepository: CanopyRepository,
    private val countryRepository: CountryRepository,
    private val dropzoneRepository: DropzoneRepository,
    private val wingsuitRepository: WingsuitRepository,
    private val locationRepository: LocationRepository
) {

    init {
        locationRepository.update()
    }

    private fun getLastKnownLocation(): LatLng? = locationRepository.getLastKnownLocation()

    suspend fun findAircrafts(query: String): List<Aircraft> = aircraftRepository
        .findByName(query)
        .sortedBy { it.name }

    suspend fun findCanopies(query: String): List<Canopy> = canopyRepository
        .findByName(query)
        .sortedBy { it.name }

    suspend fun findCountries(query: String): List<Country> = countryRepository
        .findByName(query)
        .sortedBy { it.name }

    suspend fun findDropzones(query: String, lat: Double?, lon: Double?): DropzonesSearchResult {
        // Coordinates are used only as a pair. If either lat or lon is null, the last known
        // location is used instead, and that can also be null.
        val userLocation: LatLng? = if (lat == null || lon == null) {
            getLastKnownLocation()
        } else {
            LatLng(lat, lon)
        }

        // The name sort comes first. Because sortedBy is stable, dropzones at equal distance stay
        // in alphabetical order after the distance sort below.
        val dropzones = dropzoneRepository.findByName(query).sortedBy { it.name }

        val searchDropzones = if (userLocation == null) {
            dropzones
                .map { dz ->
                    SearchDropzone(dz, null)
                }
                .sortedBy { dz -> dz.dropzone.name }
        } else {
            // One buffer is shared by all dropzones. Location.distanceBetween writes the distance
            // in meters to index 0, and each result is read right after its own call, before the
            // next call overwrites it.
            val resultBuffer = FloatArray(2)
            dropzones
                .map { dz ->
                    Location.distanceBetween(
                        dz.lat,
                        dz.lon,
                        userLocation.lat,
                        userLocation.lon,
                        resultBuffer
                    )

                    SearchDropzone(dz, resultBuffer[0])
                }
                .sortedBy { dz -> dz.distance }
        }

        // The flag tells callers whether distances were filled in and the list is ordered by
        // distance rather than by name.
        return DropzonesSearchResult(
            searchDropzones,
            userLocation != null)
    }

    suspend fun findWingsuits(query: String): List<Wingsuit> = wingsuitRepository
        .findByName(query)
        .sortedBy { it.name }

}
