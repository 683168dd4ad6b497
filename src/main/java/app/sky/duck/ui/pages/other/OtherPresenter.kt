/*
 * Turns a list of OtherItem entries into display widgets, one widget per item and in the same
 * order. The Version item becomes a single centred line of text. Every other item becomes a list
 * button whose title is read from a string resource and whose tap sends a fixed UIAction.
 */
package app.sky.duck.ui.pages.other

import app.sky.duck.R
import app.sky.duck.presentation.action.UIAction
import app.sky.duck.presentation.widgets.base.Widget
import app.sky.duck.presentation.widgets.buttons.list.ListButtonWidget
import app.sky.duck.presentation.widgets.text.centred.CentredOneLineTextWidget

import dranovel.core.resources.ResourceManager
import dranovel.data.data.other.OtherItem

class OtherPresenter(private val resourceManager: ResourceManager) {

    suspend fun presentItems(items: List<OtherItem>): List<Widget> =
        items.map(this::mapItem)

    private fun mapItem(item: OtherItem): Widget =
        if (item == OtherItem.Version) createVersionWidget() else createButtonWidget(item)

    private fun createButtonWidget(item: OtherItem): ListButtonWidget {
        // Any item without a branch here throws IllegalStateException; Version never reaches this
        // method. Adding a new OtherItem therefore needs a new case here.
        val (titleRid, action) = when (item) {
            OtherItem.WingLoadCalculator ->
                R.string.more_wing_load_calculator to UIAction.OpenWingLoadCalculator
            OtherItem.Settings -> R.string.general_settings to UIAction.OpenSettings
            OtherItem.ExportToCSV -> R.string.more_export to UIAction.ExportToCSV
            OtherItem.Feedback -> R.string.more_feedback to UIAction.SendFeedback(null)
            OtherItem.PrintLogbook -> R.string.more_print_log_book to UIAction.PrintLogbook
            else -> throw IllegalStateException("Unknown button type $item")
        }

        val title = resourceManager.getString(titleRid)

        return ListButtonWidget(title, action)
    }

    private fun createVersionWidget(): CentredOneLineTextWidget {
        val versionName = "1.0"
        val versionCode = 4
        // The format string gets the name and then the code, here "1.0" and 4.
        val text = resourceManager.getString(R.string.more_version_format, versionName, versionCode)

        return CentredOneLineTextWidget(text)
    }
}
