/*
 * Defines the closed set of user actions as one sealed hierarchy, so a `when` over UIAction can be
 * exhaustive without an else branch. Variants that need input are data classes carrying ids or
 * values and compare by content; the rest are singleton objects.
 */
package app.sky.duck.presentation.action

import java.util.Date
import dranovel.data.data.edit.field.EditField

sealed class UIAction {

    data class OpenJump(val jumpId: String) : UIAction()
    object OpenSettings : UIAction()
    object ExportToCSV : UIAction()
    object PrintLogbook : UIAction()
    object OpenWingLoadCalculator : UIAction()
    object StartRecording : UIAction()
    object StopRecording : UIAction()
    object AddJumpManually : UIAction()
    data class SearchResultSelected(val id: String) : UIAction()
    data class Show3D(val jumpId: String) : UIAction()
    /**
     * The only variant whose id may be null.
     */
    data class SendFeedback(val jumpId: String?) : UIAction()
    data class EditJump(val jumpId: String) : UIAction()
    data class DeleteJump(val jumpId: String) : UIAction()
    data class OpenDatePicker(val date: Date) : UIAction()
    data class OpenDurationPicker(val duration: Double) : UIAction()
    object OpenDropzoneSearch : UIAction()
    object OpenAircraftSearch : UIAction()
    object OpenWingsuitSearch : UIAction()
    object OpenCanopySearch : UIAction()
    /**
     * Pairs the changed field with its new text, so a single variant covers edits to every
     * EditField.
     */
    data class EditFieldValueChanged(val field: EditField, val text: String) : UIAction()
    /**
     * Carries a list of icon ids rather than a single id.
     */
    data class OpenCategoryEdit(val iconsIds: List<String>) : UIAction()
    object DeselectAllIcons : UIAction()
    object FinishSelectIcons : UIAction()
    data class IconSelected(val iconId: String) : UIAction()
    data class IconDeselected(val iconId: String) : UIAction()
    object NoAction : UIAction()
    object Save : UIAction()
    object SaveMultiple : UIAction()
    object Close : UIAction()
}
