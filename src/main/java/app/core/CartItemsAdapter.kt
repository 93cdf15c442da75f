/*
 * Cart adapter on DelegationAdapter that also fulfils CartAdapter swiping. canSwipe allows only
 * rows whose item is a HomeItemMarker. removeItem reports a LineItemUiModel id to onItemRemove and
 * then redraws the row.
 */
package app.core

import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.evsarix.evsarix.data.model.ui.cart.LineItemUiModel

class CartItemsAdapter(adapterDelegates: Array<AdapterDelegate<List<ListItem>>>,
    diffUtils: List<PayloadDiffer<ListItem>>,
    listItem: ListItem, private val onItemRemove: (@ParameterName("itemId") Int) -> Unit) :
    DelegationAdapter(adapterDelegates = *adapterDelegates, diffUtilDelegates = diffUtils, fallbackDelegate = listItem),
    CartAdapter {

    fun submitList(items: List<ListItem>) = setItems(items)

    /**
     * getOrNull gives null for NO_POSITION (-1) or a stale index, so such rows cannot be swiped.
     */
    override fun canSwipe(holder: RecyclerView.ViewHolder): Boolean = items.getOrNull(holder.adapterPosition) is HomeItemMarker

    override fun removeItem(holder: RecyclerView.ViewHolder) {
        // Items that are not LineItemUiModel send no removal, but the row is still redrawn below.
        val item = items.getOrNull(holder.adapterPosition) as? LineItemUiModel
        item?.let { onItemRemove(it.id) }
        // The swiped row is drawn back until the cart answers; a refused removal leaves it shown.
        notifyItemChanged(holder.adapterPosition)
    }
}
