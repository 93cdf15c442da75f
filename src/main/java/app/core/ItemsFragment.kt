/*
 * Shows a vertical list of mixed sections (product grids, brand lists and home collection
 * carousels) and moves the carousels forward on a timer. onPrepareViews attaches the lazily built
 * delegation adapter to the RecyclerView and starts the auto-scroll loop, while onBindViews feeds
 * the view model's sections, loading flag and messages into the adapter, progress bar and
 * snackbar. The single carouselPagers instance is shared: the adapter receives it, and autoScroll
 * iterates its pagers. Click callbacks get this fragment, and the brands toggle gets the injected
 * repository.
 */
package app.core

import kotlin.lazy
import by.kirich1409.viewbindingdelegate.viewBinding
import android.os.Parcelable
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.delay
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.data.model.ui.home.BrandsCollection
import ru.evsarix.evsarix.data.model.ui.home.HomeCollection
import ru.evsarix.evsarix.databinding.FragmentItemsBinding

class ItemsFragment : BaseScreenFragment<ItemsViewModel>() {

    private val binding by viewBinding<FragmentItemsBinding>()

    override val viewModel: ItemsViewModel by viewModel()

    /**
     * Koin resolves the repository with this fragment as its parameter; its only use here is the
     * brands toggle callback.
     */
    internal val repository: ItemsRepository by inject { parametersOf(this) }

    /**
     * One injected pool goes to the grid section delegate, so the lists it builds can share
     * recycled views.
     */
    private val recycledViewPool: RecyclerView.RecycledViewPool by inject()

    private val carouselPagers by lazy { CarouselPagers(BannerClickFunction(this)) }

    override fun onBindViews() {
        // Each emission replaces the adapter's whole item list with a mutable copy of the new
        // sections.
        viewModel.sections.observe(viewLifecycleOwner) { items ->
            adapter.setItems(items.toMutableList())
        }
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            binding.progressBar.setVisibilityWithDefaults(loading)
        }
        // A null result from getContentIfNotHandled shows no snackbar.
        viewModel.messages.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                requireView().showSnackbar(it)
            }
        }
    }

    override fun onPrepareViews() {
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            adapter = this@ItemsFragment.adapter
        }
        // The loop runs in the view lifecycle scope, so it is cancelled when the view is
        // destroyed, and launchWhenStarted suspends it while the view is below STARTED.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            autoScroll()
        }
    }

    // Moves every carousel pager to its next page every five seconds, wrapping around at the end.
    private suspend fun autoScroll() {
        // The loop never ends on its own; cancellation reaches it at delay.
        while (true) {
            delay(5000)
            carouselPagers.pagers.forEach { pager ->
                val size = pager.adapter?.count?.coerceAtLeast(1) ?: 1
                pager.currentItem = (pager.currentItem + 1) % size
            }
        }
    }

    /**
     * Built once, on first access, by onPrepareViews.
     */
    private val adapter by lazy(::createAdapter)

    /**
     * Each delegate has its own layout, inflater and predicate for picking the items it renders.
     */
    private fun createAdapter() = DelegationAdapter(
        carouselPagers,
        adapterDelegateLayoutContainer<SectionUiModel, ListItem>(
            layout = R.layout.item_section,
            on = productsPredicate,
            block = gridSectionDelegate(
                recycledViewPool = recycledViewPool,
                onSectionClick = SectionClickFunction(this),
                onItemClick = OnItemClickReference(this)
            ),
            layoutInflater = ItemLayoutInflater
        ),
        adapterDelegateLayoutContainer<BrandsCollection, ListItem>(
            layout = R.layout.item_brands,
            on = brandsPredicate,
            block = ExpandButtonDelegate2(BrandsToggleCallback(repository)),
            layoutInflater = BrandsLayoutInflater
        ),
        adapterDelegateLayoutContainer<HomeCollection, ListItem>(
            layout = R.layout.item_home_collection,
            on = collectionPredicate,
            block = collectionCarouselDelegate(
            onItemClick = HomeItemClickFunction(this),
            onHomeCollectionClick = HomeCollectionNoOpFunction,
            scrollStates = HashMap<Int, Parcelable>()
            )
        )
    )

    /**
     * Supplies the layout, screen name and light status bar settings to the base screen fragment.
     */
    override fun createConfiguration() = Configuration(
        layoutId = R.layout.fragment_items,
        screenName = "items",
        lightStatusBar = true,
        statusBarColor = R.color.status_bar_light
    )
}
