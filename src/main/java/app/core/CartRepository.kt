package app.core

import ru.evsarix.evsarix.network.evsarix.model.CartResponse

/**
 * The cart: its contents and changes to them.
 */
interface CartRepository {
    fun updateCart(cartTotal: Int): Result<Unit, ErrorState>
    fun clearCart(): Result<Unit, ErrorState>
    fun fetchCart(includeLineItems: Boolean, includeGiftLineItems: Boolean): Result<CartResponse, ErrorState>
}
