package app.core

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import androidx.recyclerview.widget.RecyclerView
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.data.model.ui.cart.LineItemUiModel
import ru.evsarix.evsarix.databinding.ItemEmptyListBinding

/**
 * The cart list: the given rows, and [emptyState] with its way to the catalogue while the cart is
 * empty. Cart lines can be swiped away, which does what their remove button does.
 */
class CartRecyclerAdapter(
    cartDelegates: Array<AdapterDelegate<List<ListItem>>>,
    diffUtils: List<PayloadDiffer<ListItem>>,
    emptyState: ListItem,
    navigateToCatalog: () -> Unit,
) : DelegationAdapter(
    *cartDelegates,
    emptyStateDelegate(navigateToCatalog),
    diffUtilDelegates = diffUtils,
    fallbackDelegate = emptyState
), CartAdapter {

    fun submitList(items: List<ListItem>) = setItems(items)

    override fun canSwipe(holder: RecyclerView.ViewHolder): Boolean =
        items.getOrNull(holder.bindingAdapterPosition) is LineItemUiModel

    override fun removeItem(holder: RecyclerView.ViewHolder) {
        holder.itemView.findViewById<android.view.View>(R.id.image_view_remove)?.performClick()
        // The row stays until the cart answers; a refused removal leaves it in place.
        notifyItemChanged(holder.bindingAdapterPosition)
    }
}

private fun emptyStateDelegate(navigateToCatalog: () -> Unit): AdapterDelegate<List<ListItem>> =
    adapterDelegateViewBinding<EmptyListItem, ListItem, ItemEmptyListBinding>({ inflater, parent ->
        ItemEmptyListBinding.inflate(inflater, parent, false)
    }) {
        binding.buttonAction.setOnClickListener(SafeClickListener(500L) { navigateToCatalog() })
        bind {
            binding.imageView.setImageResource(item.imageResId)
            binding.textViewTitle.text = item.title ?: item.titleResId?.let(context::getString)
            binding.textViewDescription.setText(item.textResId)
            binding.buttonAction.setText(item.buttonTextResId)
        }
    }
