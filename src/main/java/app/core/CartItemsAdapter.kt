package app.core

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.evsarix.evsarix.data.model.ui.cart.LineItemUiModel

class CartItemsAdapter(adapterDelegates: Array<AdapterDelegate<List<ListItem>>>,
    diffUtils: List<PayloadDiffer<ListItem>>,
    listItem: ListItem, private val onItemRemove: (@ParameterName("itemId") Int) -> Unit) :
    DelegationAdapter(adapterDelegates = *adapterDelegates, diffUtilDelegates = diffUtils, fallbackDelegate = listItem),
    SwipeableItems {

    /**
     * Only HomeItemMarker rows can be swiped.
     */
    override fun isRemovable(holder: RecyclerView.ViewHolder): Boolean = this[holder.adapterPosition] is HomeItemMarker

    override fun onSwiped(holder: RecyclerView.ViewHolder) {
        // Swiped rows that are not LineItemUiModel do nothing; this method removes nothing from
        // the list itself.
        val item = get(holder.adapterPosition) as? LineItemUiModel
        item?.let { onItemRemove(it.id) }
    }
}
