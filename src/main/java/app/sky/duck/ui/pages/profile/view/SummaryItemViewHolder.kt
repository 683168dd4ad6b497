/*
 * Inflates one summary row into the parent and finds its value and description views once. It then
 * fills them either fully or only where a Payload flags a change.
 */
package app.sky.duck.ui.pages.profile.view

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.sky.duck.R
import app.sky.duck.ui.pages.profile.presenter.JumpsSummary
import app.sky.duck.util.inflate
import com.google.android.material.textview.MaterialTextView

internal class SummaryItemViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.profile_jumps_info_item)) {

    private val value: MaterialTextView = itemView.findViewById(R.id.jumps_info_value)
    private val description: MaterialTextView = itemView.findViewById(R.id.jumps_info_description)

    fun bind(item: JumpsSummary) {
        value.text = item.value
        description.text = item.description
    }

    /**
     * Fields whose flag is false keep their current text, so Payload(false, false) leaves the row
     * untouched.
     */
    fun bind(item: JumpsSummary, payload: Payload) {
        if (payload.updateValue) {
            value.text = item.value
        }
        if (payload.updateDescription) {
            description.text = item.description
        }
    }

}
