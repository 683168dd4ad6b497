package app.sky.duck.ui.edit.jump.presenter

import app.sky.duck.units.UnitsManager
import app.sky.duck.util.DateTimeFormatter
import java.text.DecimalFormatSymbols
import dranovel.data.data.edit.field.EditField

class EditFieldValueMapper(
    private val unitsManager: UnitsManager,
    private val dateTimeFormatter: DateTimeFormatter
) {
    /**
     * Null values show as empty text, and numeric ones are formatted in the user's current units.
     * Fields not listed here throw.
     */
    fun map(field: EditField): String = when (field) {
        is EditField.Number -> field.value?.toString().orEmpty()
        is EditField.Date -> dateTimeFormatter.formatDate(field.value)
        is EditField.Title -> field.value.orEmpty()
        is EditField.Dropzone -> field.value.orEmpty()
        is EditField.ExitAltitude -> field.value?.let { unitsManager.altitudeUnit.formattedValue(it, false) }
            .orEmpty()
        is EditField.FreefallTime -> field.value?.let { unitsManager.timeUnit.formatDuration(it) }
            .orEmpty()
        is EditField.Canopy -> field.value.orEmpty()
        is EditField.Wingsuit -> field.value.orEmpty()
        is EditField.Aircraft -> field.value.orEmpty()
        is EditField.LandingDistance -> field.value?.let { unitsManager.distanceUnit.formattedValue(it, false) }
            .orEmpty()
        is EditField.Comment -> field.value.orEmpty()
        else -> throw IllegalStateException("Can't map field of type: ${field::class.java}")
    }

    /**
     * Only editable text fields can be reverse-mapped; others throw. Text that does not parse
     * gives a null value, e.g. "abc" becomes Number(null). Altitude and distance are typed in the
     * display unit and converted back to the base unit; the grouping separators map writes
     * ("4,000") are dropped first, so a shown value reads back.
     */
    fun reverseMap(field: EditField, text: String): EditField = when (field) {
        is EditField.Number -> EditField.Number(text.toIntOrNull())
        is EditField.Title -> EditField.Title(text)
        is EditField.ExitAltitude -> EditField.ExitAltitude(text.toUngroupedDoubleOrNull()?.let { d ->
            unitsManager.altitudeUnit.toBaseValue(d)
        })
        is EditField.LandingDistance -> EditField.LandingDistance(text.toUngroupedDoubleOrNull()?.let { d ->
            unitsManager.distanceUnit.toBaseValue(d)
        })
        is EditField.Comment -> EditField.Comment(text)
        else -> throw IllegalStateException("Can't reverse map field of type: ${field::class.java}")
    }

    private fun String.toUngroupedDoubleOrNull() =
        replace(DecimalFormatSymbols.getInstance().groupingSeparator.toString(), "").toDoubleOrNull()
}
