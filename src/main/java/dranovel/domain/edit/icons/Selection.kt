/*
 * Closed set of selection states; only Select carries a count.
 */
package dranovel.domain.edit.icons

sealed class Selection {
    object Hide : Selection()
    object DeselectAll : Selection()
    data class Select(val count: Int) : Selection()
}
