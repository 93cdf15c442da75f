/*
 * Item callback for DiffUtil: items match by id, contents match by equality, and change payloads
 * come from the one PayloadDiffer that is relevant to the old item.
 */
package app.core

import androidx.recyclerview.widget.DiffUtil

class DiffCallback(private val diffUtils: List<PayloadDiffer<ListItem>>) : DiffUtil.ItemCallback<ListItem>() {
    override fun getChangePayload(oldItem: ListItem, newItem: ListItem): Any? {
        val delegates = diffUtils.filter { it.isRelevant(oldItem) }
        // If more than one differ is relevant, this fails with IllegalArgumentException. If none
        // is relevant, the payload is null.
        require(delegates.size <= 1) {
            "Several delegates were found for item $oldItem. You must provide only the one."
        }
        return delegates.firstOrNull()?.getChangePayload(oldItem, newItem)
    }
    override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean = oldItem == newItem
}
