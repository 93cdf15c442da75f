/*
 * Shows the user's order history as a list. The orders LiveData fills a delegation adapter holding
 * two row types, order previews and a single empty-state row, while loading and error LiveData
 * drive the progress bar and a one-time snackbar. A tap on an order or on the empty state's button
 * goes through the click references built in createAdapter.
 */
package ru.evsarix.evsarix.ui.orders

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.BaseScreenFragment
import app.core.Currency
import app.core.GoShoppingClickReference
import app.core.ListItem
import app.core.OrderClickReference
import app.core.OrdersViewModel
import app.core.currencySymbols
import app.core.emptyListDelegate
import app.core.formatAmount
import app.core.setVisibilityWithDefaults
import app.core.showSnackbar
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.SimpleDateFormat
import java.util.Locale
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.data.model.ui.OrdersEmptyState
import ru.evsarix.evsarix.data.model.ui.order.OrderPreviewUiModel
import ru.evsarix.evsarix.databinding.FragmentOrdersBinding
import ru.evsarix.evsarix.databinding.ItemOrderBinding

/**
 * Order history: the user's orders, or the empty state with a way back to shopping.
 */
class OrdersFragment : BaseScreenFragment<OrdersViewModel>() {

    /**
     * Public and separate from viewModel; the override only returns this instance, so both names
     * point to one view model.
     */
    val ordersViewModel: OrdersViewModel by viewModel()
    override val viewModel: OrdersViewModel get() = ordersViewModel
    private val binding by viewBinding(FragmentOrdersBinding::class.java, CreateMethod.BIND)
    /**
     * Created on first access in onPrepareViews and kept by the fragment, so a recreated view
     * reuses the same adapter and its delegates.
     */
    private val adapter by lazy(::createAdapter)

    override fun onPrepareViews() {
        (activity as? AppCompatActivity)?.supportActionBar?.setTitle(getString(R.string.orders_title))
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
    }

    override fun onBindViews() {
        ordersViewModel.orders.observe(viewLifecycleOwner) { orders ->
            adapter.items = orders.ifEmpty { listOf(OrdersEmptyState) }
            // The whole list is swapped, so the full rebind is needed for the change to show.
            adapter.notifyDataSetChanged()
        }
        ordersViewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            binding.progressBar.setVisibilityWithDefaults(isLoading)
        }
        ordersViewModel.errorMessages.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { requireView().showSnackbar(getString(R.string.error_loading_data)) }
        }
    }

    override fun createConfiguration(): BaseScreenFragment.Configuration {
        return BaseScreenFragment.Configuration(
            R.layout.fragment_orders,
            "orders",
            showToolbar = true,
            showBottomNavigation = true
        )
    }

    private fun createAdapter(): ListDelegationAdapter<List<ListItem>> {
        val onOrderClick = OrderClickReference(this)
        val onGoShopping = GoShoppingClickReference(this)
        // One formatter is shared by every row and uses the device locale, for example 05.03.2024
        // for the fifth of March 2024.
        val dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
        return ListDelegationAdapter(
            adapterDelegateViewBinding<OrderPreviewUiModel, ListItem, ItemOrderBinding>(
                { inflater, root -> ItemOrderBinding.inflate(inflater, root, false) }
            ) {
                // The listener is set once per view holder but reads item at tap time, so it
                // always opens the order currently bound to that row.
                binding.root.setOnClickListener { onOrderClick.invoke(item) }
                bind {
                    binding.date.text = dateFormat.format(item.createdAt)
                    binding.number.text = getString(R.string.order_number_format, item.orderId)
                    binding.status.text = getString(item.status.toStringResource())
                    // The amount goes through formatAmount with false, and the ruble symbol from
                    // currencySymbols is appended after a space.
                    binding.totalPrice.text = "${formatAmount(item.totalPrice, false)} ${currencySymbols[Currency.RUB]}"
                }
            },
            emptyListDelegate(clickAction = onGoShopping)
        )
    }
}
