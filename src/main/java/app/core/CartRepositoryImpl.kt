package app.core

import androidx.lifecycle.LiveData
import kotlinx.coroutines.withContext
import ru.evsarix.evsarix.network.evsarix.model.CartResponse
import ru.evsarix.evsarix.network.evsarix.model.CartUpdateRequest

class CartRepositoryImpl(
    dispatchers: CoroutineDispatchers,
    private val api: CategoriesApi,
    private val contextRepository: ContextRepository
) : DispatchersHolder(dispatchers), CartRepository {

    override fun cartCount(): LiveData<Int> = contextRepository.cartBadgeNumberLive

    suspend override fun updateCart(cartTotal: Int): Result<Unit, ErrorState> {
        return withContext(dispatchers.defaultDispatcher()) {
            val cart = CartUpdateRequest.Cart(cartTotal)
            val request = CartUpdateRequest(cart)
            // Wraps the total as CartUpdateRequest(Cart(cartTotal)) before sending it.
            apiCall("updateCart") { api.updateCart(request) }.toUiState()
        }
    }

    suspend override fun clearCart(): Result<Unit, ErrorState> {
        return withContext(dispatchers.defaultDispatcher()) {
            apiCall("clearCart") { api.clearCart() }.toUiState()
        }
    }

    suspend override fun fetchCart(includeLineItems: Boolean, includeGiftLineItems: Boolean): Result<CartResponse, ErrorState> {
        return withContext(dispatchers.defaultDispatcher()) {
            // The include list always starts with cart and loyalty card promotions; the two flags
            // can only add line items and gift line items.
            val include = arrayListOf("cart", "loyalty_card_promotions")
            
            if (includeLineItems) {
                include.add("line_items")
            }
            if (includeGiftLineItems) {
                include.add("gift_line_items")
            }
            
            // The label passed to apiCall is "getCart", not "fetchCart".
            apiCall("getCart") { api.getCart(include) }.toUiState()
        }
    }
}
