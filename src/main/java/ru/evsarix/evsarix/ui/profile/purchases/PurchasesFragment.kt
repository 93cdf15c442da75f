/*
 * Displays the purchases that ProductViewModel2 publishes as LiveData in a RecyclerView, and sends
 * item clicks back to the view model through the delegation adapter. Items, the loading flag and
 * one-shot error events go from the view model to the adapter, the progress bar and a snackbar.
 * One lazily built adapter is shared by the setup in onPrepareViews and the items observer in
 * onBindViews.
 */
package ru.evsarix.evsarix.ui.profile.purchases

import by.kirich1409.viewbindingdelegate.viewBinding
import by.kirich1409.viewbindingdelegate.CreateMethod
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.BaseScreenFragment
import app.core.ProductViewModel2
import app.core.emptyListDelegate
import app.core.getAppCompatActivity
import app.core.purchaseDelegate
import app.core.reviewDelegate
import app.core.setVisibilityWithDefaults
import app.core.showSnackbar
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.evsarix.evsarix.R
import app.core.DelegationAdapter
import ru.evsarix.evsarix.data.model.ui.PurchasesEmptyState
import ru.evsarix.evsarix.databinding.FragmentPurchasesBinding

/**
 * Фрагмент отображения покупок пользователя
 *
 * Отображает список покупок пользователя,
 * позволяет создавать отзывы на купленные товары и просматривать существующие,
 * а также переходить на страницу товара.
 */
class PurchasesFragment : BaseScreenFragment<ProductViewModel2>() {


    override val viewModel: ProductViewModel2 by viewModel()
    private val binding by viewBinding(FragmentPurchasesBinding::class.java, CreateMethod.BIND)
    /**
     * Built on first access, so whichever of onPrepareViews or the items observer touches it first
     * creates the single instance both use.
     */
    private val adapter by lazy(::createAdapter)

    override fun onBindViews() {

        // Observers are bound to viewLifecycleOwner so they stop with the fragment's view.
        viewModel.items.observe(viewLifecycleOwner) { items ->
            adapter.setItems(items)
        }

        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            binding.progressBar.setVisibilityWithDefaults(isLoading)
        }

        viewModel.errorEvent.observe(viewLifecycleOwner) { event ->
            // The error is shown only once per event
            event.getContentIfNotHandled()?.let {
                // The LiveData observer runs only while the view lifecycle is active, which is
                // when requireView has a view to return.
                requireView().showSnackbar(getString(R.string.error_loading_data))
            }
        }
    }

    override fun onPrepareViews() {
        // Safe calls skip setting the title when there is no AppCompat host or it has no action
        // bar.
        getAppCompatActivity()?.supportActionBar?.setTitle(getString(R.string.purchases_title))

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
    }

    override fun createConfiguration(): BaseScreenFragment.Configuration {
        return BaseScreenFragment.Configuration(
            R.layout.fragment_purchases,
            "purchases",
            showToolbar = true,
            showBottomNavigation = true
        )
    }

    private fun createAdapter(): DelegationAdapter {
        val adapterDelegates = arrayOf(
            purchaseDelegate(
                onViewProductClickCallback = { viewModel.onViewProductClick(it) },
                onCreateReviewClickCallback = { viewModel.onCreateReviewClick(it) },
                onViewReviewsClickCallback = { viewModel.onViewReviewsClick(it) }
            ),
            reviewDelegate(),
            emptyListDelegate(clickAction = { viewModel.onEmptyStateClick() }),
        )
        // The delegates are spread as varargs, and PurchasesEmptyState is passed as the
        // fallbackDelegate.
        return DelegationAdapter(*adapterDelegates, fallbackDelegate = PurchasesEmptyState)
    }
}
