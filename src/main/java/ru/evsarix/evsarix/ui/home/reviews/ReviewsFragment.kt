/*
 * Shows a paged list of reviews for the product id taken from the navigation arguments. The view
 * model is created with that id and exposes loading, the full item list and one-shot error
 * messages, and onBindViews feeds these into the progress bar, the adapter and a snackbar. The
 * adapter renders three row kinds, a header with the create-review entry, review rows with a like
 * action, and a loader row. An endless scroll listener on the recycler view calls fetchReviews for
 * the next page.
 */
package ru.evsarix.evsarix.ui.home.reviews

import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.DelegationAdapter
import app.core.BaseScreenFragment
import app.core.EndlessScrollListener
import app.core.ListItem
import app.core.ReviewAdapterDelegate
import app.core.ReviewLikeClickFunction
import app.core.ReviewsFragmentArgs
import app.core.ReviewsHeaderBinder
import app.core.ReviewsHeaderClickHandler
import app.core.ReviewsHeaderFilter
import app.core.ReviewsHeaderInflater
import app.core.ReviewsLoaderBindingFactory
import app.core.ReviewsLoaderFilter
import app.core.ReviewsViewModel
import app.core.RouteToCreateReviewAdapter
import app.core.setVisibilityWithDefaults
import app.core.showSnackbar
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import androidx.appcompat.app.AppCompatActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.data.model.ui.reviews.ReviewsHeader
import ru.evsarix.evsarix.data.model.ui.reviews.ReviewsLoader
import ru.evsarix.evsarix.databinding.FragmentReviewsBinding
import ru.evsarix.evsarix.databinding.ItemReviewsHeaderBinding
import ru.evsarix.evsarix.databinding.ItemReviewsLoaderBinding

class ReviewsFragment : BaseScreenFragment<ReviewsViewModel>() {

    private val args: ReviewsFragmentArgs by navArgs()
    /**
     * The productId argument is passed into the view model's construction through Koin parameters.
     * Both delegates are lazy, so args are read only on first use.
     */
    override val viewModel: ReviewsViewModel by viewModel { parametersOf(args.productId) }
    private val binding: FragmentReviewsBinding by viewBinding(CreateMethod.BIND)

    /**
     * Lazy, so the delegates capture the view model only when the list is first set up.
     */
    private val adapter: DelegationAdapter by lazy {
        // Header, review and loader rows each have their own delegate.
        DelegationAdapter(
            adapterDelegateViewBinding<ReviewsHeader, ListItem, ItemReviewsHeaderBinding>(ReviewsHeaderInflater, on = ReviewsHeaderFilter) {
                // Here binding is the header row's own item binding, not the fragment's. A tap on
                // create-review is routed through the view model.
                binding.layoutCreateReview.setOnCreateReviewClickListener(ReviewsHeaderClickHandler(RouteToCreateReviewAdapter(viewModel), this))
                // This bind block runs each time a header row is bound.
                bind(ReviewsHeaderBinder(this))
            },
            ReviewAdapterDelegate(onLikeClick = ReviewLikeClickFunction(viewModel)),
            adapterDelegateViewBinding<ReviewsLoader, ListItem, ItemReviewsLoaderBinding>(ReviewsLoaderBindingFactory, on = ReviewsLoaderFilter) {},
        )
    }

    /**
     * Assigned in onPrepareViews and must not be read before it runs.
     */
    private lateinit var scrollListener: EndlessScrollListener

    override fun onBindViews() {
        with(viewModel) {
            loading.observe(viewLifecycleOwner) { binding.progressBar.setVisibilityWithDefaults(it) }
            // Each update replaces the adapter's whole list with a fresh copy of the view model's
            // items.
            items.observe(viewLifecycleOwner) { adapter.setItems(it.toList()) }
            errorMessage.observe(viewLifecycleOwner) { event ->
                event.getContentIfNotHandled()?.let { requireView().showSnackbar(it) }
            }
        }
    }

    override fun onPrepareViews() {
        (activity as? AppCompatActivity)?.supportActionBar?.title = getString(R.string.reviews_toolbar_title)
        // The same layout manager is given to both the scroll listener and the recycler view, so
        // the positions the listener reads match the visible list.
        val layoutManager = LinearLayoutManager(requireContext())
        // Requests the next page of reviews as the list is scrolled
        scrollListener = EndlessScrollListener(
            layoutManager = layoutManager,
            onLoadMore = viewModel::fetchReviews,
        )
        binding.recyclerViewReviews
            .apply {
                this.layoutManager = layoutManager
                isNestedScrollingEnabled = false
                adapter = this@ReviewsFragment.adapter
                addOnScrollListener(scrollListener)
            }
    }

    override fun createConfiguration() = Configuration(
        layoutId = R.layout.fragment_reviews,
        screenName = "review_list",
        showToolbar = true,
    )
}
