package app.core

import ru.evsarix.evsarix.network.evsarix.model.CartResponse

/**
 * Loads the cart and keeps the cart badge at its total quantity.
 */
class GetCartUseCase(
    private val cartRepository: CartRepository,
    private val preferences: ContextRepository
) {
    suspend operator fun invoke(includeLineItems: Boolean, includeGiftLineItems: Boolean): Result<CartResponse, ErrorState> =
        cartRepository.fetchCart(includeLineItems, includeGiftLineItems).also {
            // The badge changes only on a successful response; on failure it keeps its old number,
            // and the result is returned either way.
            if (it is Result.Success) preferences.cartBadgeNumber = it.value.totalQuantity
        }
}
