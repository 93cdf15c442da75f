package app.core

import androidx.lifecycle.LiveData
import ru.evsarix.evsarix.network.evsarix.model.CartResponse

/**
 * The cart: its contents and changes to them.
 */
interface CartRepository {
    /** The number of items in the cart, for the badge. */
    fun cartCount(): LiveData<Int>
    suspend fun updateCart(cartTotal: Int): Result<Unit, ErrorState>
    suspend fun clearCart(): Result<Unit, ErrorState>
    /**
     * The two flags choose which kinds of line items the response includes.
     */
    suspend fun fetchCart(includeLineItems: Boolean, includeGiftLineItems: Boolean): Result<CartResponse, ErrorState>
}
