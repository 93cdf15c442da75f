/*
 * Shows one collection's products in a two-column grid below a header with the brand logo, name
 * and description, plus a share menu item. The collection comes ready-made from the navigation
 * arguments or is loaded by id. The collection LiveData then fills the header, the grid and the
 * toolbar title, and invalidates the menu. That invalidation makes onCreateOptionsMenu reveal the
 * share item once a value exists. Scroll events and each update recheck toolbar visibility, the
 * same way as on the brand screen. The screen tracker records an open in onCreate and a share when
 * text is shared.
 */
package ru.evsarix.evsarix.ui.home.collection

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.databinding.FragmentCollectionBinding
import app.core.DelegationAdapter
import app.core.BaseScreenFragment
import app.core.CollectionDependency
import app.core.CollectionFragmentArgs
import app.core.ContentShareEvent
import app.core.ProductClickHandler
import app.core.CollectionViewModel
import app.core.ScreenEvent
import app.core.SectionSpacingDecoration
import app.core.ShareHelper
import app.core.ToolbarHosts
import app.core.hasNoValue
import app.core.loadImage
import app.core.productAdapterDelegate
import app.core.setVisibilityWithDefaults
import app.core.showSnackbar

class CollectionFragment : BaseScreenFragment<CollectionViewModel>(), NestedScrollView.OnScrollChangeListener {

    override val viewModel: CollectionViewModel by viewModel()
    private val binding: FragmentCollectionBinding by viewBinding()
    private val args: CollectionFragmentArgs by navArgs()
    /**
     * The fragment itself is passed as the injection parameter, and the dependency is resolved
     * lazily on first access.
     */
    private val dependency: CollectionDependency by inject {
        parametersOf(this)
    }
    private val adapter by lazy(::createAdapter)

    /**
     * createAdapter calls requireContext, so the lazy adapter must not be touched before the
     * fragment is attached.
     */
    private fun createAdapter(): DelegationAdapter = DelegationAdapter(
        productAdapterDelegate(
            requireContext(),
            ProductClickHandler(this)
        )
    )

    // The toolbar is switched on once the header name is no longer visible inside the scroll view.
    fun updateToolbarVisibility() {
        val scrollBounds = Rect()
        binding.scrollView.getHitRect(scrollBounds)
        // Any visible part of the name, or a scroll position of zero, keeps the toolbar hidden.
        val isHeaderVisible = binding.layoutHeader.nameText.getLocalVisibleRect(scrollBounds) ||
                binding.scrollView.scrollY == 0
        ToolbarHosts.find(this)?.toolbarController?.setVisible(!isHeaderVisible)
    }

    override fun onScrollChange(
        v: NestedScrollView?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        updateToolbarVisibility()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tracked in onCreate, so the event fires once per fragment instance and not on each view
        // recreation from the back stack.
        screenTracker.track(ScreenEvent.OPEN)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_collection, menu)
        // The share item stays hidden until the collection LiveData holds a value, and it is
        // re-evaluated when the observer invalidates the menu.
        menu.findItem(R.id.menu_share).isVisible = !viewModel.collection.hasNoValue()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Without this call the fragment's menu callbacks are never invoked.
        setHasOptionsMenu(true)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_share -> {
                // With no collection yet, nothing is shared or tracked, but the click is still
                // reported as handled.
                viewModel.collection.value?.let { collection ->
                    ShareHelper.shareText(
                        requireActivity(),
                        getString(R.string.collection_share_chooser_title),
                        getString(
                            R.string.collection_share_chooser_body,
                            collection.name,
                            collection.url
                        )
                    )
                    // The share event is recorded only after the chooser has been launched with
                    // the collection's name and url.
                    screenTracker.track(ContentShareEvent("collection"))
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onBindViews() {
        // Each emission drives the title, the grid items, the header and the menu together, so all
        // of them always reflect the same collection.
        viewModel.collection.observe(viewLifecycleOwner) { collection ->
            ToolbarHosts.find(this)?.toolbarController?.setTitle(collection.name)
            adapter.items = collection.items
            with (binding) {
                progressBar.setVisibilityWithDefaults(false)
                with(layoutHeader) {
                    // Only the brand's full logo url is passed here, with no thumbnail.
                    imageViewLogo.loadImage(collection.brand.logoUrl)
                    nameText.text = collection.name
                    descriptionText.text = collection.description
                }
            }
            updateToolbarVisibility()
            // Rebuilds the options menu so the share item becomes visible once a collection
            // exists.
            requireActivity().invalidateOptionsMenu()
        }
        viewModel.error.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { error ->
                requireView().showSnackbar(error)
            }
        }
    }

    override fun onPrepareViews() {
        ToolbarHosts.find(this)?.toolbarController?.setTitle("")
        with (binding.recyclerView) {
            // Two columns laid out vertically and not reversed, so products fill left to right,
            // row by row.
            layoutManager = GridLayoutManager(this.context, 2, RecyclerView.VERTICAL, false)
            adapter = this@CollectionFragment.adapter
            // The horizontal and vertical section spacing comes from dimension resources and is
            // converted to pixels.
            addItemDecoration(
                SectionSpacingDecoration(
                    resources.getDimensionPixelSize(R.dimen.section_spacing_vertical),
                    resources.getDimensionPixelSize(R.dimen.section_spacing_horizontal)
                )
            )
        }
        // A collection passed in the arguments is used directly and skips the network load; the id
        // is loaded only when no collection was passed.
        args.collection?.let {
            viewModel.setCollection(it)
        } ?: run {
            viewModel.loadCollection(args.collectionId)
        }
        // The listener is registered last, after content has been requested, so scrolling then
        // keeps the toolbar in step with the header.
        binding.scrollView.setOnScrollChangeListener(this)
    }

    override fun createConfiguration(): Configuration = Configuration(
        layoutId = R.layout.fragment_collection,
        screenName = "collection",
        showToolbar = true
    )
}
