/*
 * Bundles whether a jump edit field is required, its input type, hint and title.
 */
package app.sky.duck.ui.edit.jump.presenter.options

import app.sky.duck.presentation.widgets.edit.field.EditType

data class EditFieldOptions(
    val isRequired: Boolean,
    val editType: EditType,
    val hint: String,
    val title: String
)
