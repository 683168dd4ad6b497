/*
 * Maps a domain IconsState into the SelectionState the view renders, off the main thread. It
 * builds a widget list from the categories, picks the button's look and action from the Selection
 * value, and collects the ids of every selected icon across all categories.
 */
package app.sky.duck.ui.edit.icons.presentation

import android.view.View

import app.sky.duck.R
import app.sky.duck.presentation.action.UIAction
import app.sky.duck.presentation.widgets.base.Widget
import app.sky.duck.presentation.widgets.edit.icons.IconsCategoryWidget
import app.sky.duck.presentation.widgets.text.title.TitleWidget

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import dranovel.core.resources.ResourceManager
import dranovel.domain.edit.icons.Category
import dranovel.domain.edit.icons.IconsState
import dranovel.domain.edit.icons.Selection

class SelectIconsPresenter(private val resourceManager: ResourceManager) {
    suspend fun presentState(state: IconsState): SelectionState = withContext(Dispatchers.Default) {
        val widgets = getWidgets(state.categories)
        val buttonState = getButtonState(state.selectionState)

        return@withContext SelectionState(
            widgets,
            buttonState,
            state.categories.flatMap { it.icons }.filter { it.isSelected }.map { it.icon.id }.toTypedArray()
        )
    }

    /**
     * Hide gives a gone button with empty text and NoAction. DeselectAll shows the deselect-all
     * label. Select(count) formats the count into the label, for example 3, and finishes the
     * selection when pressed.
     */
    private fun getButtonState(selectionState: Selection) = when (selectionState) {
        Selection.Hide -> ButtonState(View.GONE, "", UIAction.NoAction)
        Selection.DeselectAll -> ButtonState(
            View.VISIBLE,
            resourceManager.getString(R.string.select_icons_deselect_all),
            UIAction.DeselectAllIcons
        )
        is Selection.Select -> ButtonState(
            View.VISIBLE,
            resourceManager.getString(R.string.select_icons_format, selectionState.count),
            UIAction.FinishSelectIcons
        )
    }

    /**
     * Each category adds exactly two widgets, its title and then its icon grid, so three
     * categories give six widgets, and no categories give an empty list.
     */
    suspend fun getWidgets(categories: List<Category>): List<Widget> = mutableListOf<Widget>().apply {
        categories.forEach {
            add(TitleWidget(it.name))
            add(IconsCategoryWidget(it.id, it.icons))
        }
    }
}
