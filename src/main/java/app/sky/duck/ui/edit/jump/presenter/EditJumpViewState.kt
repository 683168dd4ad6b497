/*
 * The edit screen shows either a list of widgets or a finished result.
 */
package app.sky.duck.ui.edit.jump.presenter

import app.sky.duck.presentation.widgets.base.Widget
import dranovel.data.data.edit.JumpCompleteResult

sealed class EditJumpViewState {
    data class Regular(val widgets: List<Widget>) : EditJumpViewState()
    data class Complete(val result: JumpCompleteResult) : EditJumpViewState()
}
