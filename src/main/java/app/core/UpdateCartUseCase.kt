package app.core

/**
 * Sets the part of the cart paid from the bonus account.
 */
class UpdateCartUseCase(private val cartRepository: CartRepository) {
    /**
     * appliedDiscount is the amount to pay from the bonus account.
     */
    suspend operator fun invoke(appliedDiscount: Int): Result<Unit, ErrorState> = cartRepository.updateCart(appliedDiscount)
}
