/*
 * Tells DiffUtil how two summary lists relate. Rows count as the same item when their ids match
 * and as unchanged when value and description both match. For a matched row whose texts differ, it
 * builds a Payload naming which text changed.
 */
package app.sky.duck.ui.pages.profile.view

import androidx.recyclerview.widget.DiffUtil
import app.sky.duck.ui.pages.profile.presenter.JumpsSummary

internal class SummaryDiffUtilCallback(
        private val oldItems: List<JumpsSummary>,
        private val newItems: List<JumpsSummary>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldItems.size
    }

    override fun getNewListSize(): Int {
        return newItems.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition].id == newItems[newItemPosition].id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]
        // Only these two fields are compared, so a change in any other field of a summary triggers
        // no update.
        return oldItem.value == newItem.value && oldItem.description == newItem.description
    }

    /**
     * DiffUtil asks for this only for pairs with equal ids and differing contents, so at least one
     * flag is true; e.g. value "12" to "13" with the same description gives Payload(true, false).
     */
    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]
        return Payload(
                oldItem.value != newItem.value,
                oldItem.description != newItem.description
        )
    }

}
