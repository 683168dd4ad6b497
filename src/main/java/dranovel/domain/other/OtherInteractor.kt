/*
 * Supplies a fixed, ordered list of three items: settings, feedback, version.
 */
package dranovel.domain.other

import dranovel.data.data.other.OtherItem

class OtherInteractor {

    suspend fun getItems(): List<OtherItem> = listOf(
        OtherItem.Settings,
        OtherItem.Feedback,
        OtherItem.Version,
    )
}
