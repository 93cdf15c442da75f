package app.core

import app.core.Result.Success
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.roundToInt
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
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
        private val navigation: AnalyticsTracker,
        private val cartUtils: UserRepository,
        private val interactors: Interactors,
        private val resourceProvider: ResourceProvider
) : BaseViewModel(coroutineDispatchers) {

    private val _items = MutableLiveData<List<ListItem>>()
    val items: LiveData<List<ListItem>> = _items

    private val _cartState = MutableLiveData<CartUiModel>()
    val cartState: LiveData<CartUiModel> = _cartState

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    private val _events = MutableLiveData<Event<CartEvent>>()
    val events: LiveData<Event<CartEvent>> = _events

    /**
     * Assigning cart fires CartObserver, which may emit a MinDiscount event and always rebuilds
     * the list and cartState.
     */
    private var cart by CartObserver(CartUiModel(0, 0, 0, 0, true, 0, 0, false, 0, 0), this)

    var loyaltyPromotion: LoyaltyCardPromotionUiModel? = null

    @Volatile
    private var inFlight = false

    private val lineItems = mutableListOf<LineItemUiModel>()

    private val giftItems = mutableListOf<GiftLineItemUiModel>()

    private val promotions = mutableListOf<PromotionPreviewUiModel>()

    private val viewedProducts = mutableListOf<ItemUiModel>()

    private val jobs = ConcurrentHashMap<Int, Job>()

    data class Interactors(
            val getCartUseCase: GetCartUseCase,
            val clearCartUseCase: GoldCardUseCase,
            val updateCartUseCase: UpdateCartUseCase,
            val deleteLineItemUseCase: DeleteLineItemUseCase,
            val updateLineItemUseCase: CartRepository,
            val getCartPromotionsUseCase: PromotionsUseCase,
            val deleteSelectedPromotionGift: DeleteSelectedPromotionGiftUseCase,
            val updateUserInfoUseCase: CheckoutRepository,
            val getViewedProductsUseCase: GetViewedProductsUseCase,
            val isPromotionViewedUseCase: IsPromotionViewedUseCase
    )

    override fun onCreate() {
        updateCart(true)
    }

    override fun onCleared() {
        // Cancels every job still in the map when the ViewModel is destroyed.
        jobs.values.forEach { it.cancel() }
    }

    /**
     * The map is keyed by an Int; this cancels only the job stored under that key, if any.
     */
    fun cancelJob(quantity: Int) {
        jobs[quantity]?.cancel()
    }

    suspend fun enrichPromotions() {
        promotions.forEach {
            it.viewed = interactors.isPromotionViewedUseCase.isViewed(it.promotionId)
        }
    }

    fun setLineItemSelected(index: Int, isSelected: Boolean) {
        lineItems.getOrNull(index)?.run {
            // Items are replaced by copies rather than changed in place, then the whole list is
            // rebuilt.
            lineItems[index] = copy(selected = isSelected)
            refreshItems()
        }
    }

    private fun applyResponse(cartResponse: CartResponse) {
        // Passing the current cart lets buildCart keep its discount fields while recounting from
        // lineItems.
        cart = cartUtils.buildCart(lineItems, cart, cartResponse)
    }

    private fun applyGiftItems(cartResponse: CartResponse) {
        // Cleared first so a response with no gift lines drops gifts shown before.
        giftItems.clear()

        cartResponse.promoGiftLineItems?.let { items ->
            giftItems.addAll(items.map { it.toGiftLineItemUiModel() })
        }
    }

    private fun updateGiftSelection(index: Int, isSelected: Boolean) {
        giftItems.getOrNull(index)?.run {
            giftItems[index] = copy(selected = isSelected)

            refreshItems()
        }
    }

    private fun showMessage(message: String, isError: Boolean = false) {
        _events.emitSuccess(CartEvent.Message(message, isError))
    }

    private suspend fun loadPromotions() {
        when (val promotionsResult = interactors.getCartPromotionsUseCase.execute()) {
            is Success -> {
                promotions.clear()
                promotions.addAll(promotionsResult.value)
                enrichPromotions()
            }
        }
    }

    private suspend fun loadViewedProducts() {
        // Viewed products load once per ViewModel; later refreshes keep the first list.
        if (viewedProducts.isEmpty()) {
            val items = interactors.getViewedProductsUseCase()
            if (items != null) {
                viewedProducts.addAll(items)
            }
        }
    }

    private fun refreshItems() {
        _cartState.value = cart

        // An empty cart shows no rows at all, including promotions, gifts and viewed products.
        if (lineItems.isEmpty()) {
            _items.value = emptyList()
            return
        }

        val items = mutableListOf<ListItem>()

        // The promotion preview is shown only when no gift is picked yet; gift items take its
        // place.
        if (promotions.isNotEmpty() && giftItems.isEmpty()) {
            items += PromotionPreviewSectionUiModel(1, promotions.map {
                PromotionPreviewUiModel(it.promotionId, it.name, it.imageUrl, it.endsAt, it.viewed)
            })
        }

        if (giftItems.isNotEmpty()) {
            items += giftItems
                    .map { it.copy() }
                    .toMutableList()
                    .apply {
                        firstOrNull()?.setFirstItem(true)
                    }
        }

        if (cartUtils.userProvider.getUser().giftCount() > 0) {
            items += CartGiftAvailable
        }

        // The applied discount is spread over the line items in proportion to their discount thresholds
        items += lineItems.map { it.copy() }
                .let { list ->
                    with(list) {
                        // Coercing to at least 1 avoids dividing by zero when every threshold is
                        // 0; then each share is 0. Example: appliedDiscount 300, thresholds 100
                        // and 200 give 100 and 200.
                        val totalPageDiscount = sumBy { it.discountThreshold }.coerceAtLeast(1)

                        map {
                            it.copy(
                                    discount = (cart.appliedDiscount.toDouble() / totalPageDiscount * it.discountThreshold).roundToInt()
                            )
                        }
                    }
                }

        items += cart

        // The gold hint appears from a total of 4 000; e.g. total 4 300 shows 700 left until 5
        // 000.
        if (!cartUtils.isGoldMember() && cart.totalPrice >= 4_000) {
            items += CartLeftUntilGoldStatus(5_000 - cart.totalPrice)
        }

        if (viewedProducts.isNotEmpty()) {
            items += CartViewedProducts(
                    1,
                    viewedProducts.map {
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

    fun updateCart(showLoading: Boolean) {
        launch {
            val jobs = listOf(
                    async { loadPromotions() },
                    async { interactors.updateUserInfoUseCase() },
                    async { loadViewedProducts() }
            )

            // Set after the side loads are started, and reset on both the failure and success
            // paths.
            inFlight = true
            _loading.value = showLoading

            val result = interactors.getCartUseCase(true, true)

            // On failure the side loads are not awaited, and lists and cart keep their earlier
            // contents.
            if (result !is Success) {
                inFlight = false
                _loading.value = false
                return@launch
            }

            val cartResponse = result.value

            // The three side loads run alongside the cart request; waiting here makes sure
            // promotions and viewed products are filled in before the list is built.
            jobs.forEach { it.await() }

            applyGiftItems(cartResponse)

            // A null lineItems in the response keeps the earlier items rather than clearing them.
            cartResponse.lineItems?.let { items ->
                lineItems.clear()
                lineItems.addAll(
                        items
                                .map { it.toLineItemUiModel() }
                                .sortedWith(LineItemComparator())
                )
            }

            loyaltyPromotion = cartResponse.loyaltyPromotions?.firstOrNull()?.run {
                LoyaltyCardPromotionUiModel(id, iconUrl, name, description)
            }

            // Assigning cart triggers refreshItems through CartObserver, so this one line also
            // publishes the new list.
            cart = cartUtils.buildCart(lineItems, CartUiModel(0, 0, cartResponse.appliedDiscount, cartResponse.minDiscount, cartUtils.userProvider.getUser().loyaltyLevel >= cartResponse.minDiscount, cartResponse.maxDiscount, 0, cartUtils.isGoldMember(), 0, 0))

            inFlight = false
            _loading.value = false
        }
    }

    private inner class CartObserver(
            initialValue: CartUiModel,
            private val viewModel: CartViewModel
    ) : ObservableProperty<CartUiModel>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: CartUiModel, newValue: CartUiModel) {
            // This reads the delegated property, which already holds newValue when afterChange
            // runs, so it checks the new cart.
            if (!viewModel.cart.minDiscountIsSatisfied) {
                _events.emitSuccess(CartEvent.MinDiscount(viewModel.cart.minDiscount))
            }

            // Every assignment to cart rebuilds the list, so code that sets cart needs no
            // refreshItems call of its own.
            refreshItems()
        }
    }
}
