/*
 * Callback that receives the count entered in the multiple jump dialog.
 */
package app.sky.duck.ui.edit.jump.multiple

interface OnMultipleJumpDialogListener {
    fun onMultipleJumpDialogSaveClick(count: Int)
}
