package app.core

import android.content.Context
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.evsarix.evsarix.data.model.ui.home.HomeCollection
import ru.evsarix.evsarix.databinding.ItemProductBinding
import ru.evsarix.evsarix.view.ProductItemView

/**
 * Any SectionUiModel renders as a product section; list and position are ignored.
 */
val productsPredicate: (ListItem, List<ListItem>, Int) -> Boolean = { item, _, _ -> item is SectionUiModel }

/**
 * Reuses the shared brand and collection predicates, so those rows match on the same rules.
 */
val brandsPredicate: (ListItem, List<ListItem>, Int) -> Boolean = brandsCollectionPredicate

val collectionPredicate: (ListItem, List<ListItem>, Int) -> Boolean = HomeCollectionPredicate

/** A home section as [ProductSectionDelegate] names it. */
typealias SectionModel = SectionUiModel

/** Binds a home section's name, banner and products: [SectionBinder]. */
typealias ProductSectionBinder = SectionBinder

/**
 * A product card delegate built from its binding factory, type filter, holder set-up and inflater.
 */
@Suppress("FunctionName")
fun ProductDelegate(
    viewBinding: (LayoutInflater, ViewGroup) -> ItemProductBinding,
    on: (ListItem, List<ListItem>, Int) -> Boolean,
    block: (BindingViewHolder<ItemUiModel, ItemProductBinding>) -> Unit,
    layoutInflater: (ViewGroup) -> Any?
) = adapterDelegateViewBinding<ItemUiModel, ListItem, ItemProductBinding>(
    viewBinding = viewBinding,
    on = on,
    layoutInflater = { parent -> layoutInflater(parent) as LayoutInflater },
    block = block
)

/**
 * Sets a product card up: configured with [configuration], opening the product on a tap.
 */
class ProductItemCreator(
    private val configuration: ProductItemView.Configuration,
    private val onItemClick: (ItemUiModel) -> Unit
) : (BindingViewHolder<ItemUiModel, ItemProductBinding>) -> Unit {
    override fun invoke(holder: BindingViewHolder<ItemUiModel, ItemProductBinding>) = with(holder) {
        // Configuration and the click listener are set once per holder; item is read at tap time.
        binding.rootView.configuration = configuration
        binding.rootView.setOnClickListener { onItemClick(item) }
        // Binding is left to ProductItemBinder for every bind of this holder.
        bind(ProductItemBinder(this))
    }
}

/** A tap on a section's name, "more", banner or "see all" opens the section. */
class SeeAllClickHandler(
    private val onSeeAllClick: (SectionModel) -> Unit,
    private val holder: AdapterViewHolder<SectionModel>
) : (View) -> Unit {
    /**
     * The holder's current item is read at tap time, so recycled holders open the right section.
     */
    override fun invoke(view: View) = onSeeAllClick(holder.item)
}

/**
 * A product card: configured with [configuration], opening the product on a tap.
 */
fun productAdapterDelegate(
    context: Context,
    onItemClick: (ItemUiModel) -> Unit,
    configuration: ProductItemView.Configuration = ProductItemView.Configuration()
) = ProductDelegate(ProductItemBindingFactory, ItemTypeFilter, ProductItemCreator(configuration, onItemClick), ParentContextInflater)

/**
 * A home section: its name, banner and up to four products in a two-column grid.
 */
fun gridSectionDelegate(
    recycledViewPool: RecyclerView.RecycledViewPool,
    onSectionClick: (SectionUiModel) -> Unit,
    onItemClick: (ItemUiModel) -> Unit
): (AdapterViewHolder<SectionUiModel>) -> Unit = ProductSectionDelegate(onItemClick, recycledViewPool, onSectionClick)

/**
 * Arguments come in a different order than CollectionCarouselDelegate takes them; keep the mapping
 * when changing either.
 */
fun collectionCarouselDelegate(
    onItemClick: (ItemUiModel) -> Unit,
    onHomeCollectionClick: (HomeCollection) -> Unit,
    scrollStates: HashMap<Int, Parcelable>
): (AdapterViewHolder<HomeCollection>) -> Unit =
    CollectionCarouselDelegate(onItemClick, scrollStates, onHomeCollectionClick)
