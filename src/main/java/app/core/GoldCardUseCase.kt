/*
 * Delegates to the repository's clearCart and returns its result unchanged.
 */
package app.core

/**
 * Empties the cart.
 */
class GoldCardUseCase(private val cartRepository: CartRepository) {
    suspend fun execute(): Result<Unit, ErrorState> = cartRepository.clearCart()
}
