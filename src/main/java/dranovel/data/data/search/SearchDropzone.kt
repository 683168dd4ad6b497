/*
 * Pairs a Dropzone with an optional distance, which is null when it is absent.
 */
package dranovel.data.data.search

import dranovel.data.data.config.dict.Dropzone

data class SearchDropzone(
    val dropzone: Dropzone,
    val distance: Float?
)
