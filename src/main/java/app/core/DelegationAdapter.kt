/*
 * RecyclerView adapter that routes each ListItem to a registered delegate and diffs submitted
 * lists asynchronously with a callback built from the payload differs.
 */
package app.core

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

open class DelegationAdapter(
    vararg adapterDelegates: AdapterDelegate<List<ListItem>>,
    diffUtilDelegates: List<PayloadDiffer<ListItem>> = emptyList(),
    private val fallbackDelegate: ListItem? = null,
    private val fallbackOnEmpty: Boolean = false
) : AsyncListDifferDelegationAdapter<ListItem>(DiffCallback(diffUtilDelegates)) {

    /**
     * Added in argument order; the manager uses the first delegate that accepts an item.
     */
    init {
        for (delegate in adapterDelegates) {
            delegatesManager.addDelegate(delegate)
        }
    }

    override fun setItems(items: List<ListItem>) {
        // Copied so the fallback can be appended without changing the caller's list.
        val actualItems = items.toMutableList()
        // An empty list shows the fallback item unless fallbackOnEmpty is set
        if (!fallbackOnEmpty && fallbackDelegate != null && actualItems.isEmpty()) {
            actualItems.add(fallbackDelegate)
        }
        differ.submitList(actualItems)
    }

}
