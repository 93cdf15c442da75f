package app.core

import android.os.Parcelable
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.data.model.ui.home.HomeCollection
import ru.evsarix.evsarix.view.ProductItemView

class CollectionCarouselDelegate(
        val onItemClick: (ItemUiModel) -> Unit,
        val scrollStates: HashMap<Int, Parcelable>,
        val onMoreClick: (HomeCollection) -> Unit
): (AdapterViewHolder<HomeCollection>) -> Unit {
    override fun invoke(vh: AdapterViewHolder<HomeCollection>) {
        // Each carousel row gets its own horizontal, non-reversed layout manager and adapter.
        val layoutManager = LinearLayoutManager(vh.context, LinearLayoutManager.HORIZONTAL, false)
        val imageSize = vh.context.resources.getDimensionPixelSize(
            R.dimen.product_item_view_carousel_image_size
        )
        val maxWidth = vh.context.resources.getDimensionPixelSize(
            R.dimen.product_item_view_carousel_max_width
        )
        val marginBottom = vh.context.resources.getDimensionPixelSize(
            R.dimen.item_margin_bottom
        )
        val textMarginRight = vh.context.resources.getDimensionPixelSize(
            R.dimen.product_item_view_carousel_text_margin_end
        )
        // Carousel cards use dimension resources for sizing, distinct from regular product item
        // layout.
        val configuration = ProductItemView.Configuration(
            imageSize = imageSize,
            maxWidth = maxWidth,
            marginBottom = marginBottom,
            textMarginEnd = textMarginRight
        )
        val adapter = DelegationAdapter(
            ItemAdapterDelegate(
                viewHolderFactory = ProductItemBindingFactory,
                viewTypeFilter = ItemTypeFilter,
                binder = ProductItemBinder(configuration, onItemClick),
                viewGroupInflater = ParentContextInflater
            )
        )
        vh.containerView.findViewById<RecyclerView>(R.id.recyclerViewItems).apply {
            this.layoutManager = layoutManager
            this.adapter = adapter
            addCarouselDecoration()
            // The scroll listener records positions into scrollStates, shared with the binder so a
            // recycled row can restore its scroll offset.
            addOnScrollListener(
                CollectionScrollListenerAdapter(
                    listener = CollectionScrollListener(
                        scrollStates = scrollStates,
                        vh = vh,
                        layoutManager = layoutManager
                    )
                )
            )
        }

        // View.foreground on a TextView is only available from Marshmallow, so older devices get
        // no ripple.
        if (isAtLeastMarshmallow()) {
            vh.containerView.findViewById<TextView>(R.id.textViewMore).foreground =
                DrawableFactory.createForeground(vh.context, style = ForegroundStyles.standard)
        }

        vh.containerView.findViewById<TextView>(R.id.textViewMore).setOnClickListener(
            CollectionMoreClickListener(onMoreClick, vh))

        // Binding happens per item through HomeCollectionBinder, reusing the adapter and layout
        // manager created once here per view holder.
        vh.bind(
            HomeCollectionBinder(
                bindings = adapter,
                vh = vh,
                scrollStates = scrollStates,
                layoutManager = layoutManager
            )
        )
    }
}
