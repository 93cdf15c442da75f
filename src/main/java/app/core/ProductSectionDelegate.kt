/*
 * Sets up a product section view holder once. It builds a two-column vertical grid backed by a new
 * DelegationAdapter of product items and attaches the shared recycled view pool. It gives the
 * name, more, banner and see-all views one click listener, adds a ripple on Marshmallow and later,
 * then registers ProductSectionBinder with that adapter.
 */
package app.core

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.view.ProductItemView

class ProductSectionDelegate(
        private val onItemClick: (ItemUiModel) -> Unit,
        private val recycledViewPool: RecyclerView.RecycledViewPool,
        private val onSeeAllClick: (SectionModel) -> Unit
) : Function1<AdapterViewHolder<SectionModel>, Unit> {

    override fun invoke(viewHolder: AdapterViewHolder<SectionModel>) {
        val context = viewHolder.context
        // Span count 2 lays products out two per row, and false keeps the normal, non-reversed
        // order.
        val gridLayoutManager = GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)

        val adapter = DelegationAdapter(
            ProductDelegate(ProductItemBindingFactory, ItemTypeFilter,
                ProductItemCreator(
                    ProductItemView.Configuration(
                        false,
                        true,
                        ProductItemView.ContentGravity.CENTER,
                        context.resources.getDimensionPixelSize(R.dimen.item_image_size_home),
                        marginBottom = context.resources.getDimensionPixelSize(R.dimen.item_margin_bottom)
                    ),
                    onItemClick
                ), ParentContextInflater
            )
        )

        val recyclerView = viewHolder.containerView?.findViewById<View>(R.id.recyclerViewSectionItems) as RecyclerView
        // Sharing the pool lets sections reuse each other's product item views instead of
        // inflating new ones.
        recyclerView.setRecycledViewPool(recycledViewPool)
        recyclerView.layoutManager = gridLayoutManager
        recyclerView.adapter = adapter

        val clickListener = SafeClickListener(500L, SeeAllClickHandler(onSeeAllClick, viewHolder))

        listOf(
            viewHolder.containerView?.findViewById<View>(R.id.textViewSectionName),
            viewHolder.containerView?.findViewById<View>(R.id.textViewSectionMore),
            viewHolder.containerView?.findViewById<View>(R.id.cardViewSectionBanner),
            viewHolder.containerView?.findViewById<View>(R.id.buttonSeeAll)
        ).forEach {
            // Throws if any of the four views is missing from the section layout.
            it!!.setOnClickListener(clickListener)
        }

        // View.setForeground on a non-FrameLayout view is only available from API 23.
        if (isAtLeastMarshmallow()) {
            val textViewSectionMore = viewHolder.containerView?.findViewById<View>(R.id.textViewSectionMore) as TextView
            textViewSectionMore.foreground = RippleFactory.createRipple(context, shape = RippleDefaults.shape)
        }

        // The adapter is created once here and captured by the binder, so later binds reuse it.
        viewHolder.bind(ProductSectionBinder(viewHolder, adapter))
    }
}
