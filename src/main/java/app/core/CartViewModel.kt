package app.core

import app.core.Result.Success
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.roundToInt
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import ru.evsarix.evsarix.data.model.ui.cart.CartGiftAvailable
import ru.evsarix.evsarix.data.model.ui.cart.CartLeftUntilGoldStatus
import ru.evsarix.evsarix.data.model.ui.cart.CartViewedProducts
import ru.evsarix.evsarix.data.model.ui.cart.LineItemUiModel
import ru.evsarix.evsarix.data.model.ui.promotions.GiftLineItemUiModel
import ru.evsarix.evsarix.data.model.ui.promotions.PromotionPreviewSectionUiModel
import ru.evsarix.evsarix.models.cart.CartUiModel
import ru.evsarix.evsarix.models.promotions.LoyaltyCardPromotionUiModel
import ru.evsarix.evsarix.network.evsarix.model.CartResponse

class CartViewModel(
        coroutineDispatchers: CoroutineDispatchers,
        private val analytics: Analytics,
        val navigation: CartNavigation,
        private val cartUtils: CartService,
        internal val interactors: Interactors,
        val resourceManager: ResourceProvider
) : BaseViewModel(coroutineDispatchers) {

    /**
     * The full list the screen shows, rebuilt by refreshItems from the local lists and the current
     * cart.
     */
    private val _items = MutableLiveData<List<ListItem>>()
    val items: LiveData<List<ListItem>> = _items

    private val _cartState = MutableLiveData<CartUiModel>()
    val cart: LiveData<CartUiModel> = _cartState

    internal val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    private val _events = MutableLiveData<Event<PromoEvent>>()
    val events: LiveData<Event<PromoEvent>> = _events

    /**
     * Every assignment runs CartObserver.afterChange, even when the new value equals the old one.
     * So setting the cart also republishes it and rebuilds the list.
     */
    internal var currentCart by CartObserver(CartUiModel(0, 0, 0, 0, true, 0, 0, false, 0, 0), this)

    var loyaltyPromotion: LoyaltyCardPromotionUiModel? = null

    @Volatile
    var isUpdating = false
        internal set

    /**
     * Sorted with LineItemComparator. It is replaced only when a cart response carries a non-null
     * list of line items.
     */
    val lineItems = mutableListOf<LineItemUiModel>()

    private val giftItems = mutableListOf<GiftLineItemUiModel>()

    private val promotions = mutableListOf<PromotionPreviewUiModel>()

    private val viewedProducts = mutableListOf<ItemUiModel>()

    /**
     * Keyed by line item id, so a newer quantity change for the same item can cancel the pending
     * one. Entries are not removed when their job ends.
     */
    val jobs = ConcurrentHashMap<Int, Job>()

    data class Interactors(
            val getCartUseCase: GetCartUseCase,
            val clearCartUseCase: GoldCardUseCase,
            val updateCartUseCase: UpdateCartUseCase,
            val deleteLineItemUseCase: DeleteLineItemUseCase,
            val updateLineItemUseCase: LineItemsRepository,
            val getCartPromotionsUseCase: PromotionsUseCase,
            val deleteSelectedPromotionGift: DeleteSelectedPromotionGiftUseCase,
            val updateUserInfoUseCase: CheckoutRepository,
            val getViewedProductsUseCase: GetViewedProductsUseCase,
            val isPromotionViewedUseCase: IsPromotionViewedUseCase
    )

    override fun onCreate() {
        // The first load shows the loading indicator.
        updateCart(true)
    }

    /**
     * Lets Java callers call currentCart() to read the delegated property.
     */
    @JvmName("currentCart")
    fun getCart(): CartUiModel = currentCart

    fun showError(message: String) = showMessage(message)

    /**
     * The banner tells how much is left until gold status; it leads to the gold status page, as
     * does choosing a gold gift.
     */
    fun onBannerClick() = navigate(navigation.toGoldStatus())

    fun onChooseGiftClick() = navigate(navigation.toGoldStatus())

    fun onViewedProductClick(item: ItemUiModel) = navigate(navigation.toItemDetails(item.productId))

    fun onPromotionClick(promotion: PromotionPreviewUiModel) {
        _events.emitSuccess(PromoEvent.OpenPromotion(promotion.id))
    }

    /**
     * Runs [block] under the loading indicator, then rebuilds the list from what it changed.
     */
    fun launchLoading(block: suspend () -> Unit) {
        // If block throws, refreshItems is skipped, but finally still turns the loading indicator
        // off.
        launch(Dispatchers.Main) {
            _loading.value = true
            try {
                block()
                // Blocks that assign currentCart have already rebuilt the list through the
                // observer. This call also covers blocks that only show a message.
                refreshItems()
            } finally {
                _loading.value = false
            }
        }
    }

    /**
     * Clears the local lines without asking the server for the cart again. With no lines left,
     * refreshItems publishes an empty list.
     */
    fun clearCart() = launchLoading {
        when (val result = interactors.clearCartUseCase.execute()) {
            is Success -> {
                lineItems.clear()
                giftItems.clear()
                // Drops the bonus-account part, so the total is recounted as zero lines minus
                // zero.
                currentCart = buildCart(lineItems, currentCart.copy(appliedDiscount = 0))
            }
            is Result.Failure -> showMessage(result.error.error)
        }
    }

    fun onLineItemRemove(itemId: Int) = launchLoading {
        when (val result = interactors.deleteLineItemUseCase(itemId)) {
            is Success -> reloadCart()
            is Result.Failure -> showMessage(result.error.error)
        }
    }

    /**
     * The picker shows the new quantity at once; the request goes out after 500 ms without a
     * further change, and a refused change puts the earlier quantity back.
     */
    fun onLineItemQuantityChange(item: LineItemUiModel, quantity: Int) {
        // Only the latest change for an item goes on. An earlier change that has not been sent yet
        // is dropped.
        cancelJob(item.id)
        jobs[item.id] = launch(Dispatchers.Main) { setCartLineItemQuantity(this@CartViewModel, item, quantity, item.id) }
    }

    /**
     * The part of the cart paid from the bonus account; the server keeps it within the cart's
     * minimum and maximum.
     */
    fun onPayFromAccountChange(appliedDiscount: Int) = launchLoading {
        when (val result = interactors.updateCartUseCase(appliedDiscount)) {
            is Success -> reloadCart()
            is Result.Failure -> showMessage(result.error.error)
        }
    }

    fun onPromotionGiftRemove(giftItem: GiftLineItemUiModel) = launchLoading {
        when (val result = interactors.deleteSelectedPromotionGift(giftItem.itemId)) {
            is Success -> reloadCart()
            is Result.Failure -> showMessage(result.error.error)
        }
    }

    override fun onCleared() {
        // Cancels pending quantity changes when the view model goes away.
        jobs.values.forEach { it.cancel() }
    }

    /**
     * Cancels the job stored under this key in jobs. A key with no job does nothing.
     */
    fun cancelJob(quantity: Int) {
        jobs[quantity]?.cancel()
    }

    suspend fun enrichPromotions() {
        promotions.forEach {
            // Checked one promotion at a time, and the flag is set on the stored object itself.
            it.isViewed = interactors.isPromotionViewedUseCase.isViewed(it.id)
        }
    }

    internal fun applyGiftItems(cartResponse: CartResponse) {
        // Cleared first, so a response without promo gifts leaves no gifts from the previous cart.
        giftItems.clear()

        cartResponse.promoGiftLineItems?.let { items ->
            giftItems.addAll(items.map { it.toGiftLineItemUiModel() })
        }
    }

    internal fun showMessage(message: String) {
        _events.emitSuccess(PromoEvent.Message(message))
    }

    suspend fun loadPromotions() {
        when (val promotionsResult = interactors.getCartPromotionsUseCase.execute()) {
            is Success -> {
                promotions.clear()
                promotions.addAll(promotionsResult.value)
                // Promotions are replaced before their viewed flags are filled in. Until this loop
                // ends, new entries carry whatever flag they were loaded with.
                enrichPromotions()
            }
            // Promotions that can't be loaded keep the earlier ones.
            is Result.Failure -> Unit
        }
    }

    private suspend fun loadViewedProducts() {
        // Loaded at most once per view model. A failed or thrown load leaves the list empty, so
        // the next updateCart tries again.
        if (viewedProducts.isEmpty()) {
            val items = runCatching { interactors.getViewedProductsUseCase() }.getOrNull()
            if (items != null) {
                viewedProducts.addAll(items)
            }
        }
    }

    internal fun refreshItems() {
        val cart = currentCart
        _cartState.value = cart

        // An empty cart still publishes its totals through cart, but the list shows nothing else.
        if (lineItems.isEmpty()) {
            _items.value = emptyList()
            return
        }

        val items = mutableListOf<ListItem>()

        // The promotions section appears only when the cart has no gift items. Otherwise the gifts
        // take its place.
        if (promotions.isNotEmpty() && giftItems.isEmpty()) {
            items += PromotionPreviewSectionUiModel(1, promotions.map {
                PromotionPreviewUiModel(it.id, it.name, it.imageUrl, it.endsAt, it.isViewed)
            })
        }

        if (giftItems.isNotEmpty()) {
            items += giftItems
                    .map { it.copy() }
                    .toMutableList()
                    .apply {
                        // Copies are flagged, so the stored gift items keep their flags. Only the
                        // first shown gift is marked as first.
                        firstOrNull()?.isFirstItem = true
                    }
        }

        // If the cached user can't be read, this counts as zero and the banner is hidden.
        if (runCatching { cartUtils.userRepository.getCachedUser().giftsToReceiveOrZero }.getOrDefault(0) > 0) {
            items += CartGiftAvailable
        }

        // The applied discount is spread over the line items in proportion to their discount thresholds
        items += lineItems.map { it.copy() }
                .let { list ->
                    with(list) {
                        // For example, a discount of 300 over thresholds 100 and 200 gives shares
                        // of 100 and 200. Thresholds 1, 1 and 1 with 100 give 33 each, so the
                        // rounded shares can sum to less than the discount. The floor of 1 avoids
                        // dividing by zero when every threshold is 0; each share is then 0.
                        val totalPageDiscount = sumOf { it.getDiscountThreshold() }.coerceAtLeast(1)

                        map {
                            it.copy(
                                    appliedDiscount = (cart.appliedDiscount.toDouble() / totalPageDiscount * it.getDiscountThreshold()).roundToInt()
                            )
                        }
                    }
                }

        items += cart

        // This applies only to users without gold status. A total of 4300 shows 700, that is 5000
        // minus 4300, and a total under 4000 shows nothing.
        if (!cartUtils.hasGoldStatus() && cart.totalPrice >= 4_000) {
            items += CartLeftUntilGoldStatus(5_000 - cart.totalPrice)
        }

        if (viewedProducts.isNotEmpty()) {
            items += CartViewedProducts(
                    1,
                    viewedProducts.map {
                        // Each viewed product is rebuilt field by field into a new item, so the
                        // list never holds the stored objects.
                        ItemUiModel(
                                productId = it.productId,
                                name = it.name,
                                imageUrl = it.imageUrl,
                                promoType = it.promoType,
                                promoStartsAt = it.promoStartsAt,
                                promoEndsAt = it.promoEndsAt,
                                quantityInStock = it.quantityInStock,
                                hideQuantityLabel = it.hideQuantityLabel,
                                discountThreshold = it.discountThreshold,
                                promotionalDiscountThreshold = it.promotionalDiscountThreshold,
                                price = it.price,
                                colors = it.colors,
                                listHasColors = it.listHasColors
                        )
                    }
            )
        }

        _items.value = items
    }

    /**
     * Loads the cart again, with its promotions and the user's balance, and publishes it.
     */
    private suspend fun reloadCart() {
        // coroutineScope waits for both launches. The balance and promotions are therefore fresh
        // before the cart is fetched and the list is rebuilt.
        coroutineScope {
            launch { interactors.updateUserInfoUseCase.updateUserInfo() }
            launch { loadPromotions() }
        }
        // If this fails, the refreshed promotions stay stored but are not shown until the next
        // rebuild.
        when (val result = interactors.getCartUseCase(true, true)) {
            is Success -> applyCart(result.value)
            is Result.Failure -> showMessage(result.error.error)
        }
    }

    fun updateCart(needWarmUp: Boolean) {
        launch(Dispatchers.Main) {
            // The three side loads start before the cart request and run alongside it.
            val jobs = listOf(
                    async { loadPromotions() },
                    async { interactors.updateUserInfoUseCase.updateUserInfo() },
                    async { loadViewedProducts() }
            )

            isUpdating = true
            // A silent refresh (needWarmUp false) keeps the indicator off.
            _loading.value = needWarmUp

            val result = interactors.getCartUseCase(true, true)

            // On any non-success result, the side loads are not awaited and go on as children of
            // this coroutine. Only a Failure shows a message.
            if (result !is Success) {
                isUpdating = false
                _loading.value = false
                if (result is Result.Failure) showMessage(result.error.error)
                return@launch
            }

            val cartResponse = result.value

            // Waits for promotions, balance and viewed products, so the single rebuild in
            // applyCart includes all of them.
            jobs.forEach { it.await() }

            // Sets currentCart, which through the observer publishes the cart and rebuilds the
            // list.
            applyCart(cartResponse)

            isUpdating = false
            _loading.value = false
        }
    }

    private fun applyCart(cartResponse: CartResponse) {
        applyGiftItems(cartResponse)

        // A null list keeps the previous lines, while gift items were already replaced above.
        cartResponse.lineItems?.let { items ->
            lineItems.clear()
            lineItems.addAll(
                    items
                            .map { it.toLineItemUiModel() }
                            .sortedWith(LineItemComparator())
            )
        }

        // Only the first loyalty promotion is kept. With none, the field goes back to null.
        loyaltyPromotion = cartResponse.loyaltyPromotions?.firstOrNull()?.run {
            LoyaltyCardPromotionUiModel(id, iconUrl, name, description)
        }

        // The balance is what the bonus part is paid from.
        val balance = runCatching { cartUtils.userRepository.getCachedUser().balance }.getOrDefault(0)
        // Only the discount fields come from the response; buildCart fills in the counts and
        // prices that are passed here as 0. If the cached user can't be read, the balance is 0, so
        // any positive minimum counts as not satisfied. Example: lines of 1000 and 500 with 300
        // applied give 1500, a total of 1200 and a gold bonus of 240.
        currentCart = buildCart(lineItems, CartUiModel(0, 0, cartResponse.appliedDiscount, cartResponse.minDiscount, balance >= cartResponse.minDiscount, cartResponse.maxDiscount, 0, cartUtils.hasGoldStatus(), 0, 0))
    }

    /**
     * Recounts the cart from its lines, keeping the discounts of [cart]: gifts cost nothing, the
     * part paid from the bonus account comes off the total, and the gold bonus is 20% of what is
     * left (integer division: a total of 1199 gives 239).
     */
    internal fun buildCart(lineItems: List<LineItemUiModel>, cart: CartUiModel): CartUiModel {
        // Gift lines are left out of the price but still count toward itemsQuantity.
        val lineItemsPrice = lineItems.filter { !it.isGift }.sumOf { it.getTotalPrice() }
        val totalPrice = lineItemsPrice - cart.appliedDiscount
        return cart.copy(
            itemsQuantity = lineItems.sumOf { it.quantity },
            lineItemsPrice = lineItemsPrice,
            totalPrice = totalPrice,
            hasGoldStatus = cartUtils.hasGoldStatus(),
            goldBonus = totalPrice * 20 / 100
        )
    }

    private inner class CartObserver(
            initialValue: CartUiModel,
            private val viewModel: CartViewModel
    ) : ObservableProperty<CartUiModel>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: CartUiModel, newValue: CartUiModel) {
            // Reads the value just stored, which is newValue. Each assignment of a cart whose
            // minimum is not satisfied emits the event again, including the copy made by
            // clearCart.
            if (!viewModel.currentCart.minDiscountIsSatisfied) {
                _events.emitSuccess(PromoEvent.MinDiscountNotSatisfied(viewModel.currentCart.minDiscount))
            }

            // Runs on every cart assignment, so the list always matches the latest totals.
            refreshItems()
        }
    }
}
