/*
 * Shows one brand as a header (logo, name and description) above a list of that brand's
 * collections. The host toolbar appears only once the header name has scrolled out of view. The
 * view model gets the brand id from the navigation arguments. onPrepareViews clears the title and
 * wires the adapter and scroll listener, then onBindViews observes state, loading and errors. Each
 * state update and each scroll event rechecks whether the toolbar should be shown.
 */
package ru.evsarix.evsarix.ui.home.brand

import android.graphics.Rect
import android.os.Parcelable
import androidx.core.widget.NestedScrollView
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.databinding.FragmentBrandBinding
import app.core.DelegationAdapter
import app.core.BaseScreenFragment
import app.core.BrandFragmentArgs
import app.core.BrandViewModel
import app.core.CollectionClickHandler
import app.core.NavigateToProductAdapter
import app.core.ToolbarHosts
import app.core.collectionAdapterDelegate
import app.core.loadImage
import app.core.setVisibilityWithDefaults
import app.core.showSnackbar

class BrandFragment : BaseScreenFragment<BrandViewModel>(), NestedScrollView.OnScrollChangeListener {
    override val viewModel: BrandViewModel by viewModel {
        // The lambda reads args, so the brand id is resolved only when the view model is first
        // accessed and the fragment's arguments are already set.
        parametersOf(args.brandId)
    }
    private val args: BrandFragmentArgs by navArgs()
    /**
     * The adapter is created on first use, which is onPrepareViews, so createAdapter can reach the
     * view model by then.
     */
    private val adapter by lazy(::createAdapter)
    private val binding: FragmentBrandBinding by viewBinding()

    /**
     * The adapter has a single delegate that sends product and collection clicks to the view model
     * and gets a fresh, empty map of Int to Parcelable.
     */
    private fun createAdapter(): DelegationAdapter = DelegationAdapter(
        collectionAdapterDelegate(
            NavigateToProductAdapter(viewModel),
            CollectionClickHandler(viewModel),
            HashMap<Int, Parcelable>()
        )
    )

    // The toolbar is switched on once the header name is no longer visible inside the scroll view.
    fun updateToolbarVisibility() {
        val scrollBounds = Rect()
        binding.scrollView.getHitRect(scrollBounds)
        // getLocalVisibleRect returns true while any part of the name is on screen; a scroll
        // position of zero also counts as visible, so the toolbar stays hidden at the top.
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

    override fun onBindViews() {
        viewModel.state.observe(viewLifecycleOwner) { state ->
            ToolbarHosts.find(this)?.toolbarController?.setTitle(state.name)
            // Each state replaces the whole collection list rather than appending to it.
            adapter.items = state.collections
            with(binding) {
                // The progress bar is hidden whenever state arrives, whatever the loading LiveData
                // last reported.
                progressBar.setVisibilityWithDefaults(false)
                with(layoutHeader) {
                    imageViewLogo.loadImage(state.logoUrl, state.logoThumbUrl, null)
                    nameText.text = state.name
                    descriptionText.text = state.description
                }
            }
            // Rechecked here because filling the header changes layout without firing a scroll
            // event.
            updateToolbarVisibility()
        }
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            binding.progressBar.setVisibilityWithDefaults(loading)
        }
        // getContentIfNotHandled yields the error only once, so a repeated delivery, such as after
        // the view is recreated, shows no second snackbar.
        viewModel.error.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { error ->
                requireView().showSnackbar(error)
            }
        }
    }

    override fun onPrepareViews() {
        // The title is blank until the first state supplies the brand name.
        ToolbarHosts.find(this)?.toolbarController?.setTitle("")
        binding.recyclerView.adapter = adapter
        binding.scrollView.setOnScrollChangeListener(this)
    }

    override fun createConfiguration(): Configuration = Configuration(
        layoutId = R.layout.fragment_brand,
        screenName = "brand",
        showToolbar = true
    )
}
