/*
 * Models three states: a singleton progress marker, editable fields with their icons, and a
 * completed result.
 */
package dranovel.data.data.edit

import dranovel.data.data.config.dict.Icon
import dranovel.data.data.edit.field.EditField

sealed class EditJumpState {
    object Progress : EditJumpState()

    data class Edit(
        val fields: List<EditField>,
        val icons: List<Icon>,
        val isNewManualJump: Boolean
    ) : EditJumpState()

    data class Complete(val result: JumpCompleteResult) : EditJumpState()
}
