/*
 * Turns an EditJumpState into what the edit screen renders. Progress gives a single fullscreen
 * loader, and Complete passes its result through. Edit builds one widget per EditField, taking the
 * title, required flag, type and hint from EditFieldOptionsFactory and the shown text from
 * EditFieldValueMapper. It puts a category picker before the last field, then a Save button, plus
 * a Save multiple button for new manual jumps.
 */
package app.sky.duck.ui.edit.jump.presenter

import app.sky.duck.R
import app.sky.duck.presentation.action.UIAction
import app.sky.duck.presentation.widgets.base.Widget
import app.sky.duck.presentation.widgets.buttons.primary.PrimaryButtonWidget
import app.sky.duck.presentation.widgets.buttons.secondary.SecondaryButtonWidget
import app.sky.duck.presentation.widgets.edit.category.CategoryFieldWidget
import app.sky.duck.presentation.widgets.edit.field.EditFieldWidget
import app.sky.duck.presentation.widgets.icon.single.IconWidget
import app.sky.duck.presentation.widgets.loading.FullscreenLoadingWidget
import app.sky.duck.ui.edit.jump.presenter.options.EditFieldOptionsFactory
import dranovel.core.resources.ResourceManager
import dranovel.data.data.config.dict.Icon
import dranovel.data.data.edit.EditJumpState
import dranovel.data.data.edit.field.EditField

/**
 * Id for the placeholder icon shown when no category icons are selected.
 */
private const val EMPTY_ICON_ID = "no_icons_selected"

class EditJumpPresenter(
    private val resourceManager: ResourceManager,
    private val mapper: EditFieldValueMapper,
    private val optionsFactory: EditFieldOptionsFactory
) {
    fun presentState(state: EditJumpState): EditJumpViewState = when (state) {
        EditJumpState.Progress -> EditJumpViewState.Regular(listOf(FullscreenLoadingWidget))
        is EditJumpState.Edit -> EditJumpViewState.Regular(
            editWidgetsList(
                state.fields,
                state.icons,
                state.isNewManualJump
            )
        )
        is EditJumpState.Complete -> EditJumpViewState.Complete(state.result)
        else -> throw IllegalStateException("Unknown state ${state::class.java}")
    }

    private fun editWidgetsList(
        fields: List<EditField>,
        icons: List<Icon>,
        isNewManualJump: Boolean
    ) : List<Widget> {
        val list = mutableListOf<Widget>()
        // Becomes true once any required field has empty text. Both buttons receive its negation,
        // so they are enabled only when every required field has text.
        var isEnabled = false

        fields.forEachIndexed { index, field ->
            // The category picker goes right before the last field
            if (index == fields.size - 1) {
                // With three fields the picker lands between the second and third field widgets.
                // With one field it comes first, and with no fields no picker is added.
                list.add(createCategoryWidget(icons))
            }

            val fieldWidget = createEditFieldWidget(field)

            list.add(fieldWidget)
            isEnabled = isEnabled || (fieldWidget.required && fieldWidget.text.isEmpty())
        }

        list.add(
            PrimaryButtonWidget(
                UIAction.Save,
                resourceManager.getString(R.string.general_save),
                isEnabled.not()
            )
        )

        // Uses the same enabled rule as Save.
        if (isNewManualJump) {
            list.add(
                SecondaryButtonWidget(
                    UIAction.SaveMultiple,
                    resourceManager.getString(R.string.edit_jump_save_multiple),
                    isEnabled.not()
                )
            )
        }

        return list
    }

    private fun createCategoryWidget(icons: List<Icon>): CategoryFieldWidget {
        // With no icons, one placeholder widget invites selection; otherwise each icon becomes an
        // IconWidget.Simple in the same order.
        val iconWidgetList = if (icons.isEmpty()) {
            listOf(
                IconWidget.Resource(
                    EMPTY_ICON_ID,
                    resourceManager.getDrawable(R.drawable.ic_touch_circle),
                    resourceManager.getString(R.string.general_select)
                )
            )
        } else {
            icons.map(IconWidget::Simple)
        }

        return CategoryFieldWidget(iconWidgetList)
    }

    private fun createEditFieldWidget(field: EditField): EditFieldWidget {
        val options = optionsFactory.createOptions(field)

        return EditFieldWidget(
            options.title,
            options.isRequired,
            options.editType,
            options.hint,
            mapper.map(field),
            field
        )
    }
}
