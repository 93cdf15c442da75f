package app.core

import androidx.lifecycle.LiveData
import ru.evsarix.evsarix.network.evsarix.model.CartResponse

/**
 * The cart: its contents and changes to them.
 */
interface CartRepository {
    suspend fun updateCart(cartTotal: Int): Result<Unit, ErrorState>
    suspend fun clearCart(): Result<Unit, ErrorState>
    fun cartCount(): LiveData<Int>
    suspend fun fetchCart(includeLineItems: Boolean, includeGiftLineItems: Boolean): Result<CartResponse, ErrorState>
}
