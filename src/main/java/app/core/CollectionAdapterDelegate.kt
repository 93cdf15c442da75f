/*
 * The setup block runs once per view holder. It creates that holder's horizontal layout manager,
 * product adapter and listeners. bind runs on every rebind, so the listeners read the current item
 * when they fire rather than capturing one.
 */
package app.core

import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.databinding.LayoutCollectionHeaderBinding
import ru.evsarix.evsarix.models.home.CollectionUiModel
import ru.evsarix.evsarix.view.ProductItemView

/**
 * A collection row: its header (the brand logo, the name and description), a carousel of its
 * products side by side and "more", which opens the collection. [CollectionSectionBinder] binds all but
 * the description. The carousel's scroll position is kept under the collection id.
 */
fun collectionAdapterDelegate(
    onItemClick: (ItemUiModel) -> Unit,
    onCollectionClick: (CollectionUiModel) -> Unit,
    scrollStates: HashMap<Int, Parcelable>
) = adapterDelegateLayoutContainer<CollectionUiModel, ListItem>(R.layout.item_collection, CollectionUiModelPredicate) {
    // One layout manager per holder, also given to the binder, so restoring and saving scroll
    // state act on the same instance.
    val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    val resources = context.resources
    // Reads the carousel sizes in pixels from dimension resources.
    val configuration = ProductItemView.Configuration(
        imageSize = resources.getDimensionPixelSize(R.dimen.product_item_view_carousel_image_size),
        maxWidth = resources.getDimensionPixelSize(R.dimen.product_item_view_carousel_max_width),
        textMarginEnd = resources.getDimensionPixelSize(R.dimen.product_item_view_carousel_text_margin_end)
    )
    val itemsAdapter = DelegationAdapter(productAdapterDelegate(context, onItemClick, configuration))
    // !! throws immediately if the layout lacks the carousel view.
    val recyclerView = itemView.findViewById<RecyclerView>(R.id.recyclerViewCollection)!!
    recyclerView.layoutManager = layoutManager
    recyclerView.adapter = itemsAdapter
    recyclerView.addCarouselDecoration()
    recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // item is read when scrolling stops, so the state is stored under the id of the
                // collection bound at that moment. A null state is skipped.
                layoutManager.onSaveInstanceState()?.let { scrollStates[item.id] = it }
            }
        }
    })
    // Both "more" and the header open the collection bound at the time of the click.
    itemView.findViewById<View>(R.id.textViewMore)!!.setOnClickListener { onCollectionClick(item) }
    val header = LayoutCollectionHeaderBinding.bind(itemView.findViewById(R.id.layoutItemCollectionHeader)!!)
    header.root.setOnClickListener { onCollectionClick(item) }
    val binder = CollectionSectionBinder(itemsAdapter, this, scrollStates, layoutManager)
    bind { payloads ->
        binder(payloads)
        // Set after the binder on every bind, including rebinds that carry payloads.
        header.descriptionText.text = item.description
    }
}
