/*
 * Shows a list of categories, search results and product lists through one delegation adapter,
 * with a search view above it. The view model supplies the items, list progress, search progress
 * and error messages as LiveData, which onBindViews observes for the view's lifetime. Clicks and
 * search queries go back to view-model methods. onPrepareViews wires the recycler, the search
 * callbacks and back handling. Back goes to the search view first and reaches navigator.onRetry
 * only if the search view does not take it.
 */
package ru.evsarix.evsarix.ui.categories

import androidx.activity.addCallback
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.SimpleItemAnimator
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import app.core.BaseScreenFragment
import app.core.CategoriesLayoutChangeListener
import app.core.CategoriesViewModel
import app.core.CategoryListener
import app.core.DelegationAdapter
import app.core.hideKeyboardFromActivity
import app.core.setVisibilityState
import app.core.showSnackbar
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.databinding.FragmentCategoriesBinding

class CategoriesFragment : BaseScreenFragment<CategoriesViewModel>() {

    override val viewModel: CategoriesViewModel by viewModel()

    private val binding: FragmentCategoriesBinding by viewBinding(CreateMethod.BIND)

    /**
     * Resolved lazily on first use, with this fragment as the injection parameter.
     */
    private val navigator: CategoryListener by inject { parametersOf(this) }

    /**
     * Built once on first access. Its three delegates route clicks to the view model, and image
     * taps to the navigator.
     */
    val adapter: DelegationAdapter by lazy {
        DelegationAdapter(
            categoryDelegate(
                clickCallback = { category -> viewModel.openProducts(category) }
            ),
            searchResultDelegate(
                clickCallback = { product -> viewModel.openProduct(product) }
            ),
            productListDelegate(
                clickAction = { viewModel.openSearchResults() },
                showImage = { image -> navigator.showImage(image) }
            )
        )
    }

    var isActive: Boolean = true

    var layoutExpanded: Boolean = true

    // region LIFE

    override fun onStart() {
        super.onStart()
        binding.recyclerView.addOnLayoutChangeListener(CategoriesLayoutChangeListener(this))
    }

    override fun onStop() {
        super.onStop()
        // Hides the soft keyboard whenever the screen stops, for example when navigating away.
        requireActivity().hideKeyboardFromActivity()
    }

    // endregion LIFE

    // region CONFIGURATION

    override fun createConfiguration(): BaseScreenFragment.Configuration =
        BaseScreenFragment.Configuration(
            layoutId = R.layout.fragment_categories,
            screenName = "categories",
            statusBarColor = R.color.status_bar_light,
            lightStatusBar = true
        )

    // endregion CONFIGURATION

    // region LOGIC

    override fun onBindViews() {
        viewModel.run {
            liveCategories().observe(viewLifecycleOwner, Observer { categories ->
                adapter.setItems(categories.toMutableList())
            })
            liveCategoriesProgressVisibility().observe(viewLifecycleOwner, Observer { visible ->
                binding.progressBar.setVisibilityState(visible, true)
            })
            liveCategorySearchInProgress().observe(viewLifecycleOwner, Observer { progress ->
                binding.searchView.loading = progress
            })
            // The ?.let shows a snackbar only when getContentIfNotHandled yields a non-null
            // message.
            liveCategoryErrorMessage().observe(viewLifecycleOwner, Observer { event ->
                event.getContentIfNotHandled()?.let { message ->
                    requireView().showSnackbar(message)
                }
            })
        }
    }

    override fun onPrepareViews() {
        binding.recyclerView.run {
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            // Qualified because inside run, a bare adapter refers to the RecyclerView's own
            // property.
            adapter = this@CategoriesFragment.adapter
        }
        binding.searchView.run {
            exitCallback = {
                viewModel.exitSearch()
            }
            inputCallback = inputCallback@{ query ->
                viewModel.searchItems(query)
            }
        }
        // Bound to this fragment's lifecycle, so the callback is active only while the fragment is
        // started.
        activity?.onBackPressedDispatcher?.addCallback(this) {
            // navigator.onRetry runs only when handleBack returns false.
            if (!binding.searchView.handleBack()) {
                navigator.onRetry()
            }
        }
    }

    // endregion LOGIC
}
