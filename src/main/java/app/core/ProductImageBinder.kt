/*
 * Adapter delegate setup that makes the product image open the item and binds the rest of the row
 * with ProductItemBindBlock.
 */
package app.core

import android.view.View
import android.widget.ImageView
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateLayoutContainerViewHolder
import ru.evsarix.evsarix.R

/**
 * This is called once per view holder, so the click handler reads holder.item at click time and
 * gets whatever item is bound then.
 */
class ProductImageBinder(private val onItemClick: (ItemUiModel) -> Unit) : (AdapterDelegateLayoutContainerViewHolder<ItemUiModel>) -> Unit {
    override fun invoke(holder: AdapterDelegateLayoutContainerViewHolder<ItemUiModel>) {
        (holder.containerView?.findViewById<View>(R.id.imageViewProduct) as ImageView)
            .setOnClickListener {
                onItemClick.invoke(holder.item)
            }
        // Rebinding after this point only updates the content and does not add another listener.
        holder.bind(ProductItemBindBlock(holder))
    }
}
