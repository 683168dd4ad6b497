/*
 * Bundles a list of search dropzones with a boolean distanceAvailable flag.
 */
package dranovel.data.data.search

data class DropzonesSearchResult(
    val dropzones: List<SearchDropzone>,
    val distanceAvailable: Boolean
)
