/*
 * Single-method callback that receives each new EditJumpState value.
 */
package dranovel.domain.edit.jump

import dranovel.data.data.edit.EditJumpState

interface EditJumpListener {
    fun onNewState(state: EditJumpState)
}
