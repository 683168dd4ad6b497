/*
 * Represents one edited field as one of a closed set of cases, each data class wrapping a single
 * typed value.
 */
package dranovel.data.data.edit.field

/**
 * Because the class is sealed, a when over EditField can be exhaustive without an else branch.
 */
sealed class EditField {
    data class Number(val value: Int?) : EditField()
    /**
     * Date is the only case whose value cannot be null.
     */
    data class Date(val value: java.util.Date) : EditField()
    data class Title(val value: String?) : EditField()
    data class Dropzone(val value: String?) : EditField()
    data class ExitAltitude(val value: Double?) : EditField()
    data class FreefallTime(val value: Double?) : EditField()
    data class Canopy(val value: String?) : EditField()
    data class Wingsuit(val value: String?) : EditField()
    data class Aircraft(val value: String?) : EditField()
    data class LandingDistance(val value: Double?) : EditField()
    data class Comment(val value: String?) : EditField()
}
