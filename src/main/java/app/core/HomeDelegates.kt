package app.core

import android.content.Context
import android.os.Parcelable
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.data.model.ui.home.BrandsCollection
import ru.evsarix.evsarix.data.model.ui.home.HomeCollection
import ru.evsarix.evsarix.databinding.ItemProductBinding
import ru.evsarix.evsarix.view.ProductItemView

val productsPredicate: (ListItem, List<ListItem>, Int) -> Boolean = { item, _, _ -> item is SectionUiModel }

val brandsPredicate: (ListItem, List<ListItem>, Int) -> Boolean = { item, _, _ -> item is BrandsCollection }

val collectionPredicate: (ListItem, List<ListItem>, Int) -> Boolean = HomeCollectionPredicate

/**
 * A product card: configured with [configuration], opening the product on a tap.
 */
fun productAdapterDelegate(
    context: Context,
    onItemClick: (ItemUiModel) -> Unit,
    configuration: ProductItemView.Configuration = ProductItemView.Configuration()
) = adapterDelegateViewBinding<ItemUiModel, ListItem, ItemProductBinding>(
    viewBinding = ProductItemBindingFactory,
    on = ItemTypeFilter,
    layoutInflater = { parent -> android.view.LayoutInflater.from(parent.context) }
) {
    binding.rootView.configuration = configuration
    binding.rootView.setOnClickListener { onItemClick(item) }
    bind(ProductItemBinder(this))
}

/**
 * A home section: its name, banner and up to four products in a two-column grid.
 */
fun gridSectionDelegate(
    recycledViewPool: RecyclerView.RecycledViewPool,
    onSectionClick: (SectionUiModel) -> Unit,
    onItemClick: (ItemUiModel) -> Unit
): (AdapterViewHolder<SectionUiModel>) -> Unit = { vh ->
    val itemsAdapter = DelegationAdapter(productAdapterDelegate(vh.context, onItemClick))
    vh.itemView.findViewById<RecyclerView>(R.id.recyclerViewSectionItems)!!.apply {
        layoutManager = GridLayoutManager(context, 2)
        setRecycledViewPool(recycledViewPool)
        adapter = itemsAdapter
    }
    vh.itemView.findViewById<android.view.View>(R.id.buttonSeeAll)!!.setOnClickListener { onSectionClick(vh.item) }
    vh.itemView.findViewById<android.view.View>(R.id.textViewSectionMore)!!.setOnClickListener { onSectionClick(vh.item) }
    vh.bind(SectionBinder(vh, itemsAdapter))
}

fun collectionCarouselDelegate(
    onItemClick: (ItemUiModel) -> Unit,
    onHomeCollectionClick: (HomeCollection) -> Unit,
    scrollStates: HashMap<Int, Parcelable>
): (AdapterViewHolder<HomeCollection>) -> Unit =
    CollectionCarouselDelegate(onItemClick, scrollStates, onHomeCollectionClick)
