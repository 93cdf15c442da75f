package app.core

import android.os.Parcelable
import androidx.recyclerview.widget.LinearLayoutManager
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.databinding.ItemCartViewedProductsBinding
import ru.evsarix.evsarix.view.ProductItemView
import java.util.HashMap

/**
 * Binds a horizontal carousel of viewed products; scrollPositions is shared across holders so each
 * row's scroll state can be restored on rebind.
 */
class CartViewedProductsDelegate(
    private val onItemClick: (ItemUiModel) -> Unit,
    private val scrollPositions: HashMap<Int, Parcelable>
) : (BindingViewHolder<SimpleItem<List<ItemUiModel>>, ItemCartViewedProductsBinding>) -> Unit {

    override fun invoke(holder: BindingViewHolder<SimpleItem<List<ItemUiModel>>, ItemCartViewedProductsBinding>) {
        val context = holder.context
        // Horizontal and not reversed, so items run start to end in one row.
        val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val configuration = ProductItemView.Configuration(
            carouselImageSize = context.resources.getDimensionPixelSize(R.dimen.product_item_view_carousel_image_size),
            carouselMaxWidth = context.resources.getDimensionPixelSize(R.dimen.product_item_view_carousel_max_width),
            carouselMarginBottom = context.resources.getDimensionPixelSize(R.dimen.item_margin_bottom),
            carouselMarginEnd = context.resources.getDimensionPixelSize(R.dimen.product_item_view_carousel_text_margin_end)
        )
        // One delegate builds, filters and binds every product card with the carousel dimensions
        // above.
        val adapterDelegate =
            AdapterDelegateImpl(ProductItemBindingFactory, ItemTypeFilter.instance, ProductItemBinder(configuration, onItemClick), ParentContextInflater)
        val delegationAdapter = DelegationAdapter(arrayOf(adapterDelegate))
        val recyclerView = holder.binding.recyclerView
        recyclerView.addCarouselDecoration()
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.adapter = delegationAdapter
        // Records scroll state into scrollPositions as the user scrolls this row.
        recyclerView.addOnScrollListener(ScrollCallbackListener(ScrollListener(scrollPositions, holder, linearLayoutManager)))
        // On each bind, the adapter gets the row's items and the saved scroll position is restored
        // through the same layout manager.
        holder.onBindCallback(OnBindListener(holder, delegationAdapter, scrollPositions, linearLayoutManager))
    }
}
