/*
 * Sets up a cart row that holds a horizontal carousel of viewed products and keeps each carousel's
 * scroll position across rebinds. Each call builds a layout manager, product adapter, decoration
 * and scroll listener for one holder. The bind block then swaps in the row's products and restores
 * any saved state. Positions live in the shared scrollPositions map, keyed by the row item's id.
 */
package app.core

import android.os.Parcelable
import androidx.recyclerview.widget.LinearLayoutManager
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.databinding.ItemCartViewedProductsBinding
import ru.evsarix.evsarix.view.ProductItemView
import java.util.HashMap
import androidx.recyclerview.widget.RecyclerView
import ru.evsarix.evsarix.data.model.ui.cart.CartViewedProducts

class CartViewedProductsDelegate(
    private val onItemClick: (ItemUiModel) -> Unit,
    private val scrollPositions: HashMap<Int, Parcelable>
) : (BindingViewHolder<CartViewedProducts, ItemCartViewedProductsBinding>) -> Unit {

    override fun invoke(holder: BindingViewHolder<CartViewedProducts, ItemCartViewedProductsBinding>) {
        val context = holder.context
        val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // Carousel cards take their image size, width cap and margins from dimension resources.
        val configuration = ProductItemView.Configuration(
            imageSize = context.resources.getDimensionPixelSize(R.dimen.product_item_view_carousel_image_size),
            maxWidth = context.resources.getDimensionPixelSize(R.dimen.product_item_view_carousel_max_width),
            marginBottom = context.resources.getDimensionPixelSize(R.dimen.item_margin_bottom),
            marginRight = context.resources.getDimensionPixelSize(R.dimen.product_item_view_carousel_text_margin_end)
        )
        val adapterDelegate =
            productAdapterDelegate(context, onItemClick, configuration)
        val delegationAdapter = DelegationAdapter(adapterDelegate)
        val recyclerView = holder.binding.recyclerView
        recyclerView.addCarouselDecoration()
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.adapter = delegationAdapter
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // holder.item is read at scroll time, so the state is saved under whichever row is
                // bound at that moment.
                linearLayoutManager.onSaveInstanceState()?.let { scrollPositions[holder.item.id] = it }
            }
        })
        holder.bind {
            delegationAdapter.items = holder.item.items
            // Items are set before the restore so the saved position applies to the new list, and
            // an id with no saved entry restores nothing.
            scrollPositions[holder.item.id]?.let(linearLayoutManager::onRestoreInstanceState)
        }
    }
}
