/*
 * Turns search results into list widgets and picks the hint text for the search field. Aircraft,
 * countries, canopies and wingsuits each become a one-line widget with id and name. Dropzones
 * become two-line widgets with a formatted distance when the result says distances are available,
 * and one-line widgets otherwise. The hint is a string resource chosen by the SearchConfig
 * subtype.
 */
package app.sky.duck.ui.search

import app.sky.duck.R
import app.sky.duck.presentation.widgets.base.Widget
import app.sky.duck.presentation.widgets.search.oneline.OneLineSearchResultWidget
import app.sky.duck.presentation.widgets.search.twoline.TwoLinesSearchResultWidget
import app.sky.duck.units.UnitsManager
import dranovel.core.resources.ResourceManager
import dranovel.data.data.config.dict.Aircraft
import dranovel.data.data.config.dict.Canopy
import dranovel.data.data.config.dict.Country
import dranovel.data.data.config.dict.Wingsuit
import dranovel.data.data.search.DropzonesSearchResult

class SearchPresenter(
    private val unitsManager: UnitsManager,
    private val resourceManager: ResourceManager
) {
    suspend fun presentAircrafts(aircrafts: List<Aircraft>): List<Widget> =
        aircrafts.map { OneLineSearchResultWidget(id = it.id, name = it.name) }

    suspend fun presentCountries(countries: List<Country>): List<Widget> =
        countries.map { OneLineSearchResultWidget(id = it.id, name = it.name) }

    suspend fun presentCanopies(canopies: List<Canopy>): List<Widget> =
        canopies.map { OneLineSearchResultWidget(id = it.id, name = it.name) }

    suspend fun presentWingsuits(wingsuits: List<Wingsuit>): List<Widget> =
        wingsuits.map { OneLineSearchResultWidget(id = it.id, name = it.name) }

    suspend fun presentDropzones(result: DropzonesSearchResult): List<Widget> {
        // The unit is read once per call, so every row in one list is formatted with the same unit
        // object.
        val distanceUnit = unitsManager.distanceUnit
        return if (result.distanceAvailable) {
            result.dropzones.map { searchDropzone ->
                TwoLinesSearchResultWidget(
                    id = searchDropzone.dropzone.id,
                    name = searchDropzone.dropzone.name,
                    distance = distanceUnit.formattedValue(searchDropzone.distance!!.toDouble(), addUnit = true)
                )
            }
        } else {
            result.dropzones.map { searchDropzone ->
                OneLineSearchResultWidget(
                    id = searchDropzone.dropzone.id,
                    name = searchDropzone.dropzone.name
                )
            }
        }
    }

    suspend fun presentHint(config: SearchConfig): String {
        // The when is exhaustive over the sealed class, so adding a SearchConfig subtype fails to
        // compile here until it gets a hint string.
        val hintStringId = when (config) {
            is SearchConfig.Aircraft -> R.string.general_aircraft
            is SearchConfig.Canopy -> R.string.general_canopy
            is SearchConfig.Wingsuit -> R.string.general_wingsuit
            is SearchConfig.Country -> R.string.general_country
            is SearchConfig.Dropzone -> R.string.general_dropzone
        }
        return resourceManager.getString(hintStringId)
    }
}
