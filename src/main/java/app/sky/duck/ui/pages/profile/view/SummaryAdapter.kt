/*
 * Shows jump summary rows in a RecyclerView. Assigning items diffs the old list against the new
 * one by id and content, and the resulting notifications make RecyclerView rebind only the rows
 * that changed. Each rebind can carry Payload objects, so a holder updates just the text that
 * differs.
 */
package app.sky.duck.ui.pages.profile.view

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.sky.duck.ui.pages.profile.presenter.JumpsSummary

internal class SummaryAdapter : RecyclerView.Adapter<SummaryItemViewHolder>() {

    var items: List<JumpsSummary> = emptyList()
        set(value) {
            // The diff must be computed before the field is replaced, because the callback needs
            // the old list.
            val diff = DiffUtil.calculateDiff(SummaryDiffUtilCallback(field, value))
            field = value
            // Dispatch happens after the field is set, since the binds it triggers read items at
            // the new positions.
            diff.dispatchUpdatesTo(this)
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SummaryItemViewHolder {
        return SummaryItemViewHolder(parent)
    }

    override fun onBindViewHolder(holder: SummaryItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * An empty payload list means a full bind. Several payloads can queue up for one row before it
     * is rebound, and each is applied in turn. The cast expects only Payload objects here.
     */
    override fun onBindViewHolder(holder: SummaryItemViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            holder.bind(items[position])
        } else {
            for (p in payloads) {
                holder.bind(items[position], p as Payload)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

}
