/*
 * Shows one order's details, drawn by an OrderListController that takes the order from the view
 * model's LiveData. Arguments are read from the bundle on each access; orderId selects the view
 * model's order, and newOrder switches the title, the back button and the bottom navigation for
 * the screen reached straight from checkout. Error events become snackbars, and cashback show
 * actions open a bottom sheet.
 */
package ru.evsarix.evsarix.ui.orders.order

import androidx.appcompat.app.AppCompatActivity
import app.core.BaseScreenFragment
import app.core.CashbackBottomSheet
import app.core.CashbackInfoAction
import app.core.OrderEvent
import app.core.OrderViewModel
import app.core.ShowCashbackInfoReference
import app.core.setVisibilityWithDefaults
import app.core.showSnackbar
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.databinding.FragmentOrderBinding

/**
 * Order details: status, items, totals, recipient and delivery of one order.
 * Arguments: orderId, and newOrder when the screen opens right after checkout.
 */
class OrderFragment : BaseScreenFragment<OrderViewModel>() {

    /**
     * Bundle.getInt returns 0 when the key is missing, so a screen opened without orderId asks for
     * order 0.
     */
    private val orderId: Int get() = requireArguments().getInt("orderId")
    private val newOrder: Boolean get() = requireArguments().getBoolean("newOrder")

    /**
     * orderId is read from the arguments as the view model is being created, so the arguments must
     * be set before viewModel is first used.
     */
    override val viewModel: OrderViewModel by viewModel { parametersOf(orderId) }
    private val binding by viewBinding(FragmentOrderBinding::class.java, CreateMethod.BIND)
    /**
     * Lazy, so the first access, which happens in onPrepareViews, builds the controller with
     * callbacks into the view model that is already created by then.
     */
    private val controller by lazy {
        OrderListController(
            onProductClickCallback = viewModel::onProductClick,
            onCashbackTipClickCallback = ShowCashbackInfoReference(viewModel)
        )
    }

    override fun onPrepareViews() {
        (activity as? AppCompatActivity)?.supportActionBar?.title =
            getString(if (newOrder) R.string.order_created_title else R.string.order_title)
        binding.recyclerView.setController(controller)
        // The back button is shown only right after checkout and sends the tap to the view model.
        binding.buttonBack.setVisibilityWithDefaults(newOrder)
        binding.buttonBack.setOnClickListener { viewModel.onBackClick() }
    }

    override fun onBindViews() {
        viewModel.order.observe(viewLifecycleOwner) { order -> controller.order = order }
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            binding.progressBar.setVisibilityWithDefaults(loading)
        }
        viewModel.events.observe(viewLifecycleOwner) { event ->
            when (val content = event.getContentIfNotHandled()) {
                is OrderEvent.Error -> requireView().showSnackbar(content.message)
                null -> Unit
            }
        }
        viewModel.actions.observe(viewLifecycleOwner) { event ->
            (event.getContentIfNotHandled() as? CashbackInfoAction.Show)?.let {
                CashbackBottomSheet.newInstance(it.cashback).show(childFragmentManager, null)
            }
        }
    }

    override fun createConfiguration(): BaseScreenFragment.Configuration {
        return BaseScreenFragment.Configuration(
            R.layout.fragment_order,
            "order",
            showToolbar = true,
            showBottomNavigation = !newOrder
        )
    }
}
