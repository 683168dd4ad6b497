/*
 * Shows a list of Widget items in a RecyclerView and turns user interaction on them into UIAction
 * events. View types and view holders come from WidgetsFactory, which is handed the shared
 * WidgetsViewPool so it can draw on prefetched holders. Assigning `widgets` diffs the old list
 * against the new one and sends fine-grained change notifications. Every bound holder reports
 * clicks and input back to the adapter by position. The adapter looks up the widget at that
 * position, maps it to an action and posts it to `callbackManager`; while that is null, actions
 * are dropped.
 */
package app.sky.duck.presentation.list

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import app.sky.duck.presentation.action.CallbackManager
import app.sky.duck.presentation.action.UIAction
import app.sky.duck.presentation.widgets.base.Widget
import app.sky.duck.presentation.widgets.base.WidgetViewHolder
import app.sky.duck.presentation.widgets.buttons.list.ListButtonWidget
import app.sky.duck.presentation.widgets.buttons.primary.PrimaryButtonWidget
import app.sky.duck.presentation.widgets.buttons.secondary.SecondaryButtonWidget
import app.sky.duck.presentation.widgets.buttons.text.TextButtonWidget
import app.sky.duck.presentation.widgets.edit.category.CategoryFieldWidget
import app.sky.duck.presentation.widgets.edit.field.EditFieldWidget
import app.sky.duck.presentation.widgets.feed.empty.EmptyFeedWidget
import app.sky.duck.presentation.widgets.feed.jump.JumpWidget
import app.sky.duck.presentation.widgets.icon.single.IconWidget
import app.sky.duck.presentation.widgets.search.oneline.OneLineSearchResultWidget
import app.sky.duck.presentation.widgets.search.twoline.TwoLinesSearchResultWidget

import dranovel.data.data.edit.field.EditField
import dranovel.domain.edit.icons.SelectableIcon
import dranovel.domain.jump.ExampleJumpGenerator

class WidgetsListAdapter(
    private val viewPool: WidgetsViewPool,
    private val factory: WidgetsFactory
) : RecyclerView.Adapter<WidgetViewHolder>(), OnWidgetActionListener {

    var callbackManager: CallbackManager? = null

    var widgets: List<Widget> = listOf()
        set(value) {
            // The diff is computed against the still-current list. The field is replaced before
            // dispatching because the notifications trigger binds that read `widgets`.
            val diffUtilCallback = WidgetsDiffUtilCallback(widgets, value)
            // calculateDiff runs synchronously on the calling thread, so its cost grows with the
            // size of both lists.
            val result = DiffUtil.calculateDiff(diffUtilCallback)
            field = value
            result.dispatchUpdatesTo(this)
        }

    override fun getItemViewType(position: Int): Int {
        val widget = widgets[position]
        return factory.getItemViewType(widget)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WidgetViewHolder {
        return factory.createViewHolder(parent, viewType, viewPool)
    }

    override fun onBindViewHolder(holder: WidgetViewHolder, position: Int) {
        // The listener is set on every bind because a holder may come from the shared pool, built
        // ahead of time by the prefetcher without one.
        holder.onWidgetActionListener = this
        holder.bind(widgets[position])
    }

    override fun onBindViewHolder(holder: WidgetViewHolder, position: Int, payloads: List<Any>) {
        // Empty payloads mean a full rebind; otherwise each partial-change payload is applied in
        // order to the current widget.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            holder.onWidgetActionListener = this
            payloads.forEach {
                holder.bind(widgets[position], it)
            }
        }
    }

    override fun getItemCount(): Int {
        return widgets.size
    }


    override fun onWidgetClick(position: Int) {
        // The position comes from the holder and indexes the current list. A clickable widget type
        // without a branch here throws IllegalStateException.
        val action = when (val widget = widgets[position]) {
            is JumpWidget -> {
                UIAction.OpenJump(widget.id)
            }
            is ListButtonWidget -> {
                widget.action
            }
            is SecondaryButtonWidget -> {
                widget.action
            }
            is TextButtonWidget -> {
                widget.action
            }
            is PrimaryButtonWidget -> {
                widget.action
            }
            is OneLineSearchResultWidget -> {
                UIAction.SearchResultSelected(widget.id)
            }
            is TwoLinesSearchResultWidget -> {
                UIAction.SearchResultSelected(widget.id)
            }
            is EditFieldWidget -> {
                createEditFieldAction(widget.editField)
            }
            is CategoryFieldWidget -> {
                createEditIconsAction(widget.icons)
            }
            // EmptyFeedWidget is matched by equality rather than a type check, so only that exact
            // value takes this branch.
            EmptyFeedWidget -> {
                UIAction.OpenJump(ExampleJumpGenerator.EXAMPLE_JUMP_ID)
            }
            else -> error("Unknown widget: ${widget::class.java}")
        }
        callbackManager?.postAction(action)
    }

    private fun createEditIconsAction(icons: List<IconWidget>): UIAction {
        // Only Simple icons contribute ids; for example, [Simple(a), other, Simple(b)] yields
        // [a.id, b.id].
        return UIAction.OpenCategoryEdit(icons.filterIsInstance<IconWidget.Simple>().map { it.icon.id })
    }

    private fun createEditFieldAction(field: EditField): UIAction {
        // Field subtypes not listed here throw, so a new clickable field needs its own picker or
        // search action.
        return when (field) {
            is EditField.Date -> {
                UIAction.OpenDatePicker(field.value)
            }
            is EditField.FreefallTime -> {
                // A missing freefall time opens the picker at 0.0.
                UIAction.OpenDurationPicker(field.value ?: 0.0)
            }
            is EditField.Dropzone -> UIAction.OpenDropzoneSearch
            is EditField.Aircraft -> UIAction.OpenAircraftSearch
            is EditField.Wingsuit -> UIAction.OpenWingsuitSearch
            is EditField.Canopy -> UIAction.OpenCanopySearch
            else -> error("Unknown field: ${field::class.java}")
        }
    }

    override fun onInputChanged(position: Int, text: String) {
        // Text input is expected only from EditFieldWidget; input reported for any other widget
        // throws.
        when (val widget = widgets[position]) {
            is EditFieldWidget -> {
                val action = UIAction.EditFieldValueChanged(widget.editField, text)
                callbackManager?.postAction(action)
            }
            else -> error("Unknown widget: ${widget::class.java}")
        }
    }

    override fun onStartRecordingClick() {
        callbackManager?.postAction(UIAction.StartRecording)
    }

    override fun onStopRecordingClick() {
        callbackManager?.postAction(UIAction.StopRecording)
    }

    override fun onAddJumpManuallyClick() {
        callbackManager?.postAction(UIAction.AddJumpManually)
    }

    override fun onIconClick(icon: SelectableIcon) {
        // Posts the opposite of the icon's current state; the receiver decides the new selection,
        // and the list only changes when new widgets are assigned.
        if (icon.isSelected) {
            callbackManager?.postAction(UIAction.IconDeselected(icon.icon.id))
        } else {
            callbackManager?.postAction(UIAction.IconSelected(icon.icon.id))
        }
    }
}
