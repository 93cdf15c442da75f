/*
 * Shows one product's screen, with a ViewModel created from the product id in the navigation
 * arguments. onBindViews observes ViewModel LiveData: state feeds the list controller, and cart
 * results open a quantity dialog, show an error or start a share. The toolbar menu toggles
 * favorites, shares or opens the cart, and the dialog reports back through the listener methods.
 * The open dialog and the options menu are kept in fields so observers can update them; both are
 * null until created, so updates that arrive earlier are skipped.
 */
package ru.evsarix.evsarix.ui.home.product

import by.kirich1409.viewbindingdelegate.viewBinding
import by.kirich1409.viewbindingdelegate.CreateMethod
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.AddToCartEvent
import app.core.AddGiftToCartAction
import app.core.BaseScreenFragment
import app.core.BottomPaddingDecoration
import app.core.CartResult
import app.core.ContentShareEvent
import app.core.ContinueShoppingDestination
import app.core.Currency
import app.core.GoldStatusNavigationRef
import app.core.LineItemDialogFragment
import app.core.NavigateToReviewsReference
import app.core.ProductFragmentArgs
import app.core.ProductImageNavigation
import app.core.ProductViewModel
import app.core.ReviewCreationAction
import app.core.SafeClickListener
import app.core.ShareHelper
import app.core.SizeChartNavigation
import app.core.ToggleLikeFunction
import app.core.VariantSelectionFunction
import app.core.ToolbarHosts
import app.core.currencySymbols
import app.core.emitSuccess
import app.core.formatAmount
import app.core.getDrawableCompat
import app.core.refreshProduct
import app.core.setLineItemQuantity
import app.core.toggleFavorite
import app.core.isPromoActive
import kotlinx.coroutines.Dispatchers
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.core.setVisibilityWithDefaults
import app.core.showSnackbar
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.data.model.ui.product.AddToCartLineItemUiModel
import ru.evsarix.evsarix.databinding.FragmentProductBinding
import timber.log.Timber

class ProductFragment : BaseScreenFragment<ProductViewModel>(), LineItemDialogFragment.LineItemDialogListener {

    /**
     * Supplies productId, which is passed as the ViewModel's construction parameter.
     */
    private val navArgsHolder by navArgs<ProductFragmentArgs>()
    private val binding by viewBinding(FragmentProductBinding::class.java, CreateMethod.BIND)

    override val viewModel: ProductViewModel by viewModel { parametersOf(navArgsHolder.productId) }

    /**
     * Built lazily on first use; every callback wraps the same viewModel, so clicks on list rows
     * are handled by the ViewModel.
     */
    private val controller by lazy {
        ProductListController(
            callbacks = ProductListController.Callbacks(
                onProductImageClickCallback = ProductImageNavigation(viewModel),
                onGoldStatusClick = GoldStatusNavigationRef(viewModel),
                onTakeGiftClick = AddGiftToCartAction(viewModel),
                onReviewsClick = NavigateToReviewsReference(viewModel),
                onCreateReviewClick = ReviewCreationAction(viewModel),
                onSizeChartClick = SizeChartNavigation(viewModel),
                onReviewLikeClick = ToggleLikeFunction(viewModel),
                onVariantSelectClick = VariantSelectionFunction(viewModel),
            ),
        )
    }

    /**
     * The dialog currently shown, or null. A non-null value stops a new dialog from opening and
     * lets quantity and loading updates reach the open one.
     */
    private var lineItemDialog: LineItemDialogFragment? = null
    /**
     * Set only in onCreateOptionsMenu; until then favorite-icon updates find no menu and are
     * skipped.
     */
    private var optionsMenu: Menu? = null

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            updateTitleVisibility()
        }
    }

    /**
     * The toolbar title stays empty until the title row has scrolled past the top. For example,
     * with titlePosition 1, a first visible position of 2 shows the product name, while 1 shows
     * "". It returns early if the layout manager is not a LinearLayoutManager, and a null product
     * gives an empty title.
     */
    private fun updateTitleVisibility() {
        val layoutManager = binding.recyclerView.layoutManager as? LinearLayoutManager ?: return
        val firstVisible = layoutManager.findFirstVisibleItemPosition()
        val showTitle = firstVisible > controller.titlePosition
        ToolbarHosts.find(this)?.toolbarController?.setTitle(if (showTitle) viewModel.product?.name.orEmpty() else "")
    }

    override fun onContinue() {
        screenTracker.track(ContinueShoppingDestination)
    }

    override fun onGoToCart() {
        viewModel.navigateTo(viewModel.navigator.cartDestination())
    }

    /**
     * Clearing the field lets the next added-to-cart result open a fresh dialog; the add-to-cart
     * event is tracked only for a positive final quantity.
     */
    override fun onLineItemDismissed(lineItem: AddToCartLineItemUiModel, quantity: Int) {
        lineItemDialog = null
        if (quantity > 0) {
            screenTracker.track(AddToCartEvent(lineItem.id, lineItem.itemName, lineItem.price, quantity))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The debug message is built only when a Timber tree is planted.
        if (Timber.treeCount > 0) {
            Timber.d("Starting ProductFragment, productId = ${navArgsHolder.productId}")
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_product, menu)
        optionsMenu = menu
        // Each time the menu is created, another refresh is launched on the main dispatcher, so
        // recreating the menu refreshes the product again.
        viewModel.launch(Dispatchers.Main) { viewModel.refreshProduct() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Called before super so the fragment receives onCreateOptionsMenu and
        // onOptionsItemSelected.
        setHasOptionsMenu(true)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_add_to_favorites -> {
                // A null job or a finished job allows a new toggle; taps made while a toggle is
                // running are ignored.
                if (viewModel.productJob?.isActive != true) {
                    viewModel.productJob = viewModel.launch(Dispatchers.Main) { viewModel.toggleFavorite() }
                }
            }
            R.id.menu_share -> {
                // Does nothing when no variant is selected.
                viewModel.selectedVariant?.let {
                    viewModel.cartResult.emitSuccess(CartResult.ShareProduct(it))
                }
            }
            R.id.menu_item_open_cart -> {
                viewModel.navigateTo(viewModel.navigator.cartDestination())
            }
            else -> return super.onOptionsItemSelected(item)
        }
        // Reached only for the three handled items; other ids go to super.
        return true
    }

    override fun onStart() {
        super.onStart()
        // Added in onStart and removed in onStop, so each start registers the listener once.
        binding.recyclerView.addOnScrollListener(scrollListener)
    }

    override fun onStop() {
        super.onStop()
        binding.recyclerView.removeOnScrollListener(scrollListener)
    }

    override fun onQuantitySelected(quantity: Int) {
        // The previous quantity request is cancelled first, so when selections come quickly only
        // the latest one runs.
        viewModel.variantJob?.cancel()
        viewModel.variantJob = viewModel.launch(Dispatchers.Main) { viewModel.setLineItemQuantity(quantity) }
    }

    override fun onBindViews() {
        viewModel.isAddingToCart.observe(viewLifecycleOwner) { isAddingToCart ->
            binding.progressBar.setVisibilityWithDefaults(isAddingToCart)
        }
        viewModel.isFavoriteLoading.observe(viewLifecycleOwner) { isFavoriteLoading ->
            lineItemDialog?.also {
                // While loading, the dialog content is dimmed to half opacity and the picker stops
                // taking touches; with no dialog open nothing changes.
                it.binding.contentLayout.alpha = if (isFavoriteLoading) 0.5f else 1f
                it.binding.progressBar.setVisibilityWithDefaults(isFavoriteLoading)
                it.binding.quantityPicker.touchable = !isFavoriteLoading
            }
        }
        // When the observed flag is true the active favorite icon is shown, otherwise the inactive
        // one.
        viewModel.isReviewsLoading.observe(viewLifecycleOwner) { isFavorite ->
            optionsMenu?.findItem(R.id.menu_add_to_favorites)?.apply {
                val iconId = when {
                    isFavorite -> R.drawable.ic_favorite_active
                    else -> R.drawable.ic_favorite_inactive
                }
                icon = requireContext().getDrawableCompat(iconId)
            }
        }
        // The title is recomputed because the product name may change with the new state; the
        // content group is made visible on the first state.
        viewModel.state.observe(viewLifecycleOwner) { productState ->
            updateTitleVisibility()
            binding.groupContent.setVisibilityWithDefaults(visible = true)
            controller.state = productState
        }
        viewModel.details.observe(viewLifecycleOwner) { details ->
            binding.buttonAddToCart.apply {
                // Enabled only with stock above zero and no gold restriction, but the label
                // depends on stock alone. A restricted product that is in stock therefore shows
                // the add-to-cart text while disabled.
                isEnabled = details.quantityInStock > 0 && !details.isGoldRestrictedProduct
                setText(
                    when {
                        details.quantityInStock > 0 -> R.string.product_button_add_to_cart
                        else -> R.string.product_button_out_of_stock
                    },
                )
            }
        }
        viewModel.cartResults.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.also { result ->
                when (result) {
                    is CartResult.Error -> requireView().showSnackbar(result.error)
                    is CartResult.LineItemQuantity -> {
                        // If a dialog is open, only its picker is updated. A new dialog is created
                        // only when none is open and the result reports an addition to the cart.
                        val lineItemUiModel = lineItemDialog
                        lineItemUiModel?.binding?.quantityPicker?.value = result.lineItem.quantity
                        if (lineItemUiModel == null && result.addedToCart) {
                            // Gift flag and available quantity are copied from the result onto the
                            // dialog's model.
                            val orderLineItem = AddToCartLineItemUiModel.fromLineItemUiModel(result.lineItem).apply {
                                isGift = result.lineItem.isGift
                                limitedItemsAvailableQuantity = result.lineItem.availableQuantity
                            }
                            lineItemDialog = LineItemDialogFragment().apply {
                                arguments = bundleOf(
                                    "arg:line_item" to orderLineItem,
                                    "arg:arg_initial_quantity" to orderLineItem.quantity,
                                )
                            }
                            lineItemDialog?.show(
                                childFragmentManager,
                                "LineItemDialogFragment",
                            )
                        }
                    }
                    is CartResult.ShareProduct -> {
                        val title = requireContext().getString(R.string.product_share_chooser_title)
                        val productVariant = result.productVariant
                        val productLink = productVariant.url
                        // The first price is the promotional total when a promo is active,
                        // otherwise the regular price. The second price always comes from
                        // totalPrice, and both get the RUB symbol appended.
                        val price = when {
                            productVariant.isPromoActive() -> productVariant.promotionalTotalPrice.formatAmount(false)
                            else -> productVariant.price.formatAmount(false)
                        }
                        val priceString =
                            "${productVariant.totalPrice.formatAmount(false)} ${currencySymbols[Currency.RUB]}"
                        val shareText = requireContext().getString(
                            R.string.product_share_chooser_body,
                            productVariant.name,
                            "$price ${currencySymbols[Currency.RUB]}",
                            priceString,
                            productLink,
                        )
                        // The share is tracked right after the share text is handed to
                        // ShareHelper.
                        ShareHelper.shareText(requireActivity(), title, shareText)
                        screenTracker.track(
                            ContentShareEvent("product"),
                        )
                    }
                }
            }
        }
    }

    override fun onPrepareViews() {
        binding.recyclerView.also {
            // Called in onPrepareViews, so the list is ready before state arrives.
            it.setController(controller)
            it.addItemDecoration(
                BottomPaddingDecoration(
                    bottomPadding = requireContext().resources.getDimensionPixelSize(R.dimen.product_bottom_padding),
                ),
            )
        }
        // The click goes through SafeClickListener with 500L and then calls addToCart(false).
        binding.buttonAddToCart.setOnClickListener(
            SafeClickListener(500L) {
                viewModel.addToCart(false)
            },
        )
    }

    /**
     * Layout and screen settings that BaseScreenFragment reads, with both the toolbar and bottom
     * navigation shown.
     */
    override fun createConfiguration() = Configuration(
        layoutId = R.layout.fragment_product,
        screenName = "product",
        showToolbar = true,
        showBottomNavigation = true,
    )
}
