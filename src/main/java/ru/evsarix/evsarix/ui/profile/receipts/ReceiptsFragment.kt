/*
 * Shows the user's receipts in a RecyclerView and reflects the view model's LiveData in the view.
 * The adapter renders receipt rows and empty-list rows through two view-binding delegates, with
 * ReceiptsEmptyState given as its fallback delegate. onPrepareViews sets the toolbar title and
 * attaches the adapter. onBindViews subscribes to three streams: the item list, the loading flag
 * and error events. Every observer is tied to viewLifecycleOwner, so it stops when the view is
 * destroyed.
 */
package ru.evsarix.evsarix.ui.profile.receipts

import app.core.AlwaysTrueProvider
import app.core.BaseScreenFragment
import app.core.DelegationAdapter
import app.core.EmptyListViewBinder
import app.core.EmptyListItem
import app.core.ListItem
import app.core.ItemTypeMatcher
import app.core.ParentLayoutInflater
import app.core.ReceiptBindingInflater
import app.core.ReceiptClickAction
import app.core.ReceiptViewBinder
import app.core.ReceiptsBinder
import app.core.ReceiptsViewModel
import app.core.getAppCompatActivity
import app.core.setVisibilityWithDefaults
import app.core.showSnackbar
import by.kirich1409.viewbindingdelegate.CreateMethod
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.data.model.ui.ReceiptsEmptyState
import ru.evsarix.evsarix.databinding.FragmentReceiptsBinding
import ru.evsarix.evsarix.databinding.ItemEmptyListBinding
import ru.evsarix.evsarix.databinding.ItemReceiptBinding
import ru.evsarix.evsarix.data.model.ui.receipts.ReceiptUiModel

class ReceiptsFragment : BaseScreenFragment<ReceiptsViewModel>() {

    /**
     * Koin's viewModel() ties this instance to the fragment, so it outlives view recreation and
     * keeps its LiveData values.
     */
    override val viewModel: ReceiptsViewModel by viewModel()

    /**
     * BIND only binds to the view the fragment already has, so binding must not be read before the
     * view is created or after it is destroyed.
     */
    private val binding: FragmentReceiptsBinding
            by viewBinding(CreateMethod.BIND)

    /**
     * Lazy creation makes one adapter per fragment instance, which is then reused each time the
     * view and RecyclerView are recreated.
     */
    private val adapter: DelegationAdapter by lazy {
        DelegationAdapter(
            adapterDelegateViewBinding<ReceiptUiModel, ListItem, ItemReceiptBinding>(
                viewBinding = ReceiptBindingInflater,
                block = ReceiptViewBinder,
                layoutInflater = ParentLayoutInflater
            ),
            adapterDelegateViewBinding<EmptyListItem, ListItem, ItemEmptyListBinding>(
                viewBinding = EmptyListViewBinder,
                on = ItemTypeMatcher,
                block = ReceiptsBinder(
                    clickAction = ReceiptClickAction(this),
                    showImage = AlwaysTrueProvider
                ),
                layoutInflater = ParentLayoutInflater
            ),
            fallbackDelegate = ReceiptsEmptyState
        )
    }

    override fun createConfiguration(): Configuration = Configuration(
        layoutId = R.layout.fragment_receipts,
        screenName = "receipts",
        showToolbar = true
    )

    override fun onBindViews() {
        viewModel.receiptsList.observe(viewLifecycleOwner) { list ->
            adapter.setItems(list.toMutableList())
        }

        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            binding.progressBar.setVisibilityWithDefaults(isLoading)
        }

        viewModel.errorMessage.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { message ->
                requireView().showSnackbar(message)
            }
        }
    }

    override fun onPrepareViews() {
        getAppCompatActivity()?.supportActionBar?.setTitle(R.string.receipts_toolbar_title)

        // The adapter is attached here, while the list items arrive through the receiptsList
        // observer.
        binding.recyclerViewReceipts.adapter = adapter
    }

}
