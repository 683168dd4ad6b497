/*
 * Maps each kind of jump edit field to the display options used to show it. createOptions branches
 * on the field's subtype and fills in four values. It looks up the title and hint as localized
 * strings through the resource manager. For exit altitude and landing distance, it also puts the
 * current unit's name into the title. Options are built fresh on each call, so a changed unit
 * setting appears the next time they are created.
 */
package app.sky.duck.ui.edit.jump.presenter.options

import app.sky.duck.R
import app.sky.duck.presentation.widgets.edit.field.EditType
import app.sky.duck.units.UnitsManager
import dranovel.core.resources.ResourceManager
import dranovel.data.data.edit.field.EditField

class EditFieldOptionsFactory(
    private val resourceManager: ResourceManager,
    private val unitsManager: UnitsManager
) {

    /**
     * Every listed branch assigns all four vals exactly once, which the compiler checks. An
     * EditField subtype not listed here falls to the else branch, which throws
     * IllegalStateException at runtime instead of failing to compile.
     */
    fun createOptions(field: EditField): EditFieldOptions {
        val isRequired: Boolean
        val editType: EditType
        val hint: String
        val title: String
        when (field)  {
            is EditField.Number -> {
                // Jump number, dropzone and exit altitude are the only required fields, and they
                // use the unknown-value hint. All optional fields but free fall time use the
                // optional hint.
                isRequired = true
                title = resourceManager.getString(R.string.general_jump_number)
                editType = EditType.Number
                hint = resourceManager.getString(R.string.general_unknown)
            }
            is EditField.Date -> {
                isRequired = false
                title = resourceManager.getString(R.string.general_date)
                editType = EditType.Date
                hint = resourceManager.getString(R.string.general_optional)
            }
            is EditField.Title -> {
                isRequired = false
                title = resourceManager.getString(R.string.general_title)
                editType = EditType.Text
                hint = resourceManager.getString(R.string.general_optional)
            }
            is EditField.Dropzone -> {
                isRequired = true
                title = resourceManager.getString(R.string.general_dropzone)
                editType = EditType.List
                hint = resourceManager.getString(R.string.general_unknown)
            }
            is EditField.ExitAltitude -> {
                isRequired = true
                // The unit's name fills the placeholder in the title format, so the title follows
                // whichever altitude unit is set when the options are created.
                val suffix = unitsManager.altitudeUnit.unitName()
                title = resourceManager.getString(R.string.general_exit_altitude_format, suffix)
                editType = EditType.Number
                hint = resourceManager.getString(R.string.general_unknown)
            }
            is EditField.FreefallTime -> {
                isRequired = false
                title = resourceManager.getString(R.string.general_free_fall_time)
                editType = EditType.Duration
                // Free fall time is the only field whose hint is a literal rather than a string
                // resource.
                hint = "0"
            }
            is EditField.Canopy -> {
                isRequired = false
                title = resourceManager.getString(R.string.general_canopy)
                editType = EditType.List
                hint = resourceManager.getString(R.string.general_optional)
            }
            is EditField.Wingsuit -> {
                isRequired = false
                title = resourceManager.getString(R.string.general_wingsuit)
                editType = EditType.List
                hint = resourceManager.getString(R.string.general_optional)
            }
            is EditField.Aircraft -> {
                isRequired = false
                title = resourceManager.getString(R.string.general_aircraft)
                editType = EditType.List
                hint = resourceManager.getString(R.string.general_optional)
            }
            is EditField.LandingDistance -> {
                isRequired = false
                // This follows the same pattern as exit altitude but reads the distance unit,
                // which is separate from the altitude unit.
                val suffix = unitsManager.distanceUnit.unitName()
                title = resourceManager.getString(R.string.general_landing_distance_format,
                                                  suffix)
                editType = EditType.Number
                hint = resourceManager.getString(R.string.general_optional)
            }
            is EditField.Comment -> {
                isRequired = false
                title = resourceManager.getString(R.string.general_comment)
                editType = EditType.Text
                hint = resourceManager.getString(R.string.general_optional)
            }
            else -> error("Unknown field type: ${field::class.java}")
        }
        return EditFieldOptions(
            isRequired = isRequired,
            editType = editType,
            hint = hint,
            title = title
        )
    }
}
