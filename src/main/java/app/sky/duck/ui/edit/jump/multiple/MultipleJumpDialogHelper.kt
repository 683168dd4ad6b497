/*
 * Builds a Material dialog that asks for a whole number and passes it to an
 * OnMultipleJumpDialogListener when Save is tapped. The caller must show the returned dialog,
 * because create() only builds it.
 */
package app.sky.duck.ui.edit.jump.multiple

import android.content.Context
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import app.sky.duck.R
import app.sky.duck.util.getDimension
import app.sky.duck.util.setPureDigitsInput
import com.google.android.material.dialog.MaterialAlertDialogBuilder

object MultipleJumpDialogHelper {
    fun create(context: Context, listener: OnMultipleJumpDialogListener): AlertDialog {
        val offsetHorizontal = context.getDimension(R.dimen.offset_l).toInt()
        val editText = AppCompatEditText(context).apply {
            layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                setMargins(offsetHorizontal, 0, offsetHorizontal, 0)
            }
            setPureDigitsInput()
        }

        // The EditText uses FrameLayout.LayoutParams, so its side margins only take effect inside
        // this FrameLayout parent.
        val view = FrameLayout(context).apply { addView(editText) }

        return MaterialAlertDialogBuilder(context)
            .setTitle(R.string.edit_jump_multiple_jump_dialog_title)
            .setMessage(R.string.edit_jump_multiple_jump_dialog_message)
            .setView(view)
            .setPositiveButton(R.string.general_save) { dialog, _ ->
                editText.text.toString().toIntOrNull()?.let(listener::onMultipleJumpDialogSaveClick)

                // The dialog closes even when the listener was not called. Empty text, or a number
                // too large for Int, makes toIntOrNull return null.
                dialog.dismiss()
            }
            .setNegativeButton(R.string.general_cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .create()
    }
}
