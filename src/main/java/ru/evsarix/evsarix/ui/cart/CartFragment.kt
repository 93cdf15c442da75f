/*
 * Runs the shopping cart screen: it shows the cart's rows in one list, keeps a footer with the
 * total and checkout button, and sends user actions to CartViewModel. onPrepareViews wires the
 * adapter, the checkout click and swipe-to-delete, then onBindViews observes cart, items, loading,
 * events and shared results to update the views. The options menu is kept in a field so that later
 * item updates can toggle the clear-cart item. The checkout click checks the cart against rules
 * before it tracks the event and navigates.
 */
package ru.evsarix.evsarix.ui.cart

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.ItemTouchHelper
import app.core.AnalyticsEvent
import app.core.BaseScreenFragment
import app.core.BeginCheckoutEvent
import app.core.CartFooterDiffCallback
import app.core.CartItemsAdapter
import app.core.CartUiModelPredicate
import app.core.CartViewModel
import app.core.Currency
import app.core.GiftLineItemDiffCallback
import app.core.LineItemChangePayloads
import app.core.LineItemPredicate
import app.core.LoadOptions
import app.core.PayloadDiffer
import app.core.PromoEvent
import app.core.PromotionBottomSheetDialog
import app.core.ResultViewModel
import app.core.SafeClickListener
import app.core.SwipeToDeleteCallback
import app.core.VisibilityAnimationListener
import app.core.cartBannerDelegate
import app.core.cartFooterDelegate
import app.core.cartGiftAvailableDelegate
import app.core.cartLineItemDelegates
import app.core.cartPromotionGiftDelegate
import app.core.cartPromotionsPreviewDelegate
import app.core.cartViewedProductsDelegate
import app.core.categoryDelegate
import app.core.NavigateToHomeFunction
import app.core.NavigateToLineItemFunction
import app.core.RemovePromotionGiftItemAction
import app.core.currencySymbols
import app.core.formatAmount
import app.core.getSupportActivity
import app.core.isLimited
import app.core.setVisibilityWithDefaults
import app.core.showSnackbar
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.databinding.FragmentCartBinding
import ru.evsarix.evsarix.data.model.ui.CartEmptyState
import ru.evsarix.evsarix.data.model.ui.cart.LineItemUiModel
import ru.evsarix.evsarix.data.model.ui.promotions.GiftLineItemUiModel
import ru.evsarix.evsarix.ui.categories.productListDelegate

class CartFragment : BaseScreenFragment<CartViewModel>() {

    /**
     * Scoped to this fragment, while resultViewModel below comes from Koin's sharedViewModel and
     * so is shared through the host activity.
     */
    override val viewModel: CartViewModel by viewModel()

    private val resultViewModel: ResultViewModel by sharedViewModel()

    /**
     * Null until onCreateOptionsMenu runs, so setClearCartMenuVisible does nothing before then.
     */
    private var menu: Menu? = null

    /**
     * Built on first access, which onPrepareViews triggers. The onItemRemove lambda reads
     * adapter.items only when it is called, so it can refer to the adapter it is part of.
     */
    val adapter: CartItemsAdapter by lazy {
        CartItemsAdapter(
            adapterDelegates = arrayOf(
                cartBannerDelegate(
                    clickAction = viewModel::onBannerClick,
                ),
                cartGiftAvailableDelegate(
                    chooseGiftClickCallback = viewModel::onChooseGiftClick,
                ),
                *cartLineItemDelegates(
                    onItemClick = NavigateToLineItemFunction(viewModel),
                    onItemRemove = { position -> (adapter.items.getOrNull(position) as? LineItemUiModel)?.let { viewModel.onLineItemRemove(it.id) } },
                    onLineItemQuantityChange = viewModel::onLineItemQuantityChange,
                ).toTypedArray(),
                cartFooterDelegate(
                    onPayFromAccountChange = viewModel::onPayFromAccountChange,
                ),
                cartPromotionsPreviewDelegate(
                    onItemClick = viewModel::onPromotionClick,
                    scrollStates = HashMap<Int, Parcelable?>(),
                ),
                cartPromotionGiftDelegate(
                    onItemRemove = RemovePromotionGiftItemAction(viewModel),
                ),
                categoryDelegate(),
                cartViewedProductsDelegate(
                    onItemClick = viewModel::onViewedProductClick,
                    scrollStates = HashMap<Int, Parcelable>(),
                ),
                productListDelegate(NavigateToHomeFunction(viewModel), {}),
            ),
            diffUtils = listOf(
                PayloadDiffer(LineItemChangePayloads, LineItemPredicate()),
                PayloadDiffer(CartFooterDiffCallback(), CartUiModelPredicate()),
                PayloadDiffer(GiftLineItemDiffCallback) { it is GiftLineItemUiModel },
            ),
            listItem = CartEmptyState,
            onItemRemove = viewModel::onLineItemRemove,
        )
    }

    /**
     * Uses CreateMethod.BIND, so it binds the view that is already inflated from the layout id in
     * createConfiguration rather than inflating its own.
     */
    val binding: FragmentCartBinding by viewBinding(CreateMethod.BIND)

    override fun createConfiguration(): Configuration = Configuration(
        layoutId = R.layout.fragment_cart,
        screenName = "cart",
        showToolbar = true,
        showBottomNavigation = true,
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Placed in onCreate, so it is tracked once per fragment instance and not again when only
        // the view is recreated.
        screenTracker.track(AnalyticsEvent.VIEW_CART)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_cart, menu)
        this.menu = menu
        // The menu is created after the first items may already be observed, so the clear item
        // starts from the items already delivered.
        setClearCartMenuVisible(isVisible = viewModel.items.value?.isNotEmpty() == true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Must be called so that onCreateOptionsMenu and onOptionsItemSelected are invoked for
        // this fragment.
        setHasOptionsMenu(true)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_clear_cart) {
            // With no context the dialog is skipped, but the click is still reported as handled
            // below.
            context?.let {
                AlertDialog.Builder(it)
                    .setMessage(R.string.cart_clear_alert_message)
                    .setNegativeButton(
                        R.string.common_button_negative,
                    ) { _, _ -> }
                    .setPositiveButton(
                        R.string.common_button_positive,
                    ) { _, _ -> viewModel.clearCart() }
                    .create()
                    .show()
            }

            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareViews() {
        getSupportActivity()?.supportActionBar?.title = getString(R.string.cart_toolbar_title)
        with(binding) {
            recyclerView.adapter = adapter
            // The click body is wrapped in SafeClickListener with a 500L argument.
            layoutFooter.buttonCreateOrder.setOnClickListener(SafeClickListener(500L) {
                with(viewModel) {
                    // Checkout is allowed only while no cart update is running
                    if (!isUpdating && jobs.values.none { it.isActive }) {
                        val cart = getCart()
                        // A cart with any limited variant must reach a total price of 1000: for
                        // example, a total of 999 shows the error, and 1000 moves on to the gift
                        // check.
                        val hasLimitedItem = lineItems.any { it.itemVariant!!.isLimited() }
                        if (hasLimitedItem && cart.totalPrice < 1000) {
                            showError(resourceManager.getString(R.string.cart_item_limited_min_total_price_error))
                        } else {
                            // Splits the line items into gifts and other items. If there are no
                            // non-gift items, the gift policy error is shown instead of checkout.
                            val (gifts, others) = lineItems.partition { it.isGift }
                            if (gifts.size < 0 || others.isEmpty()) {
                                showError(resourceManager.getString(R.string.cart_item_gold_gift_policy_violated))
                            } else {
                                // The cart total and item quantity are tracked first, then
                                // navigation opens the loyalty promotion step with the cart and
                                // the current loyaltyPromotion.
                                screenTracker.track(BeginCheckoutEvent(
                                    value = getCart().totalPrice,
                                    numItems = getCart().itemsQuantity,
                                ))
                                navigate(navigation.toLoyaltyPromotion(getCart(), loyaltyPromotion))
                            }
                        }
                    }
                }
            })

            // Swipe-to-delete gets the same adapter so the callback can act on the adapter's rows.
            ItemTouchHelper(SwipeToDeleteCallback(requireContext(), adapter))
                .attachToRecyclerView(recyclerView)
        }
    }

    override fun onBindViews() {
        val layoutFooter = binding.layoutFooter
        // The button is enabled only when the minimum discount is satisfied and there is at least
        // one item: quantity 3 with an unsatisfied discount stays disabled.
        viewModel.cart.observe(viewLifecycleOwner) { cartUiModel ->
            layoutFooter.buttonCreateOrder.isEnabled =
                cartUiModel.minDiscountIsSatisfied && cartUiModel.itemsQuantity != 0
            layoutFooter.totalPriceText.text =
                "${formatAmount(cartUiModel.totalPrice, false)} ${currencySymbols[Currency.RUB]}"
            val root = layoutFooter.root
            // An empty cart slides the footer out and a non-empty one slides it in. The visibility
            // checks keep repeated emissions in the same state from restarting the animation.
            if (cartUiModel.itemsQuantity == 0) {
                val anim = AnimationUtils.loadAnimation(layoutFooter.root.context, R.anim.slide_to_bottom)
                anim.duration = 200L
                if (root.visibility != View.GONE) {
                    root.clearAnimation()
                    anim.reset()
                    // clearAnimation, reset and a start time of 0 replay a fresh animation even if
                    // an earlier one is still running on the root.
                    anim.startTime = 0L
                    // The hide path passes a listener built with View.GONE and does not set
                    // visibility itself.
                    anim.setAnimationListener(VisibilityAnimationListener(root, View.GONE))
                    root.startAnimation(anim)
                }
            } else {
                val anim = AnimationUtils.loadAnimation(layoutFooter.root.context, R.anim.slide_from_bottom)
                anim.duration = 200L
                anim.startOffset = 100L
                if (root.visibility != View.VISIBLE) {
                    root.clearAnimation()
                    anim.reset()
                    anim.startTime = 0L
                    // For the show path the view is made visible before the 200 ms slide, which
                    // starts after a 100 ms offset.
                    root.visibility = View.VISIBLE
                    root.startAnimation(anim)
                }
            }
        }
        viewModel.items.observe(viewLifecycleOwner) { items ->
            setClearCartMenuVisible(isVisible = items.isNotEmpty())
            // Also updates the clear-cart menu item, and hands the adapter a fresh mutable copy of
            // the list.
            adapter.submitList(items.toMutableList())
        }

        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            val alpha = if (isLoading) 0.5f else 1f
            binding.apply {
                progressBar.setVisibilityWithDefaults(isLoading)
                recyclerView.alpha = alpha
            }
        }

        viewModel.events.observe(viewLifecycleOwner) { event ->
            val value = event.getContentIfNotHandled() ?: return@observe
            with(value) {
                when (this) {
                    is PromoEvent.MinDiscountNotSatisfied -> {
                        // The minimum discount is formatted into the message string.
                        requireView().showSnackbar(getString(R.string.cart_min_discount_is_not_satisfied_message, minDiscount))
                    }
                    is PromoEvent.Message -> {
                        // Messages for promos with applied bonuses use a dialog the user must
                        // dismiss; other messages use a snackbar.
                        if (isPromoWithAppliedBonuses) {
                            MaterialAlertDialogBuilder(requireContext())
                                .setTitle(message)
                                .setPositiveButton(R.string.common_button_positive, null)
                                .show()
                        } else {
                            requireView().showSnackbar(message)
                        }
                    }
                    is PromoEvent.OpenPromotion -> {
                        val dialogFragment = PromotionBottomSheetDialog()
                        // The promotion id goes under the "arg:promotion_id" key, and the sheet is
                        // shown in childFragmentManager so it belongs to this fragment.
                        dialogFragment.arguments = bundleOf("arg:promotion_id" to promotionId)
                        dialogFragment.show(childFragmentManager, "PromotionBottomSheetDialog")
                    }
                }
            }
        }

        resultViewModel.result.observe(viewLifecycleOwner) { event ->
            val value = event.getContentIfNotHandled() ?: return@observe
            when (value) {
                LoadOptions.Primary -> {
                    // Primary reloads promotions inside launchLoading, while Secondary updates the
                    // cart with needWarmUp set.
                    viewModel.launchLoading { viewModel.loadPromotions() }
                }
                LoadOptions.Secondary -> viewModel.updateCart(needWarmUp = true)
            }
        }
    }

    fun setClearCartMenuVisible(isVisible: Boolean) {
        // Does nothing when the menu is not yet created or has no clear-cart item.
        menu?.findItem(R.id.menu_clear_cart)?.let {
            it.isVisible = isVisible
        }
    }

}
