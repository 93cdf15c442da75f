package app.core

/**
 * Removes a chosen promotion gift from the cart.
 */
class DeleteSelectedPromotionGiftUseCase(private val promotionsRepository: PromotionsRepository) {
    /**
     * The repository's result is returned as it is, with no other effect.
     */
    suspend operator fun invoke(id: Int): Result<Unit, ErrorState> = promotionsRepository.deleteSelectedCartGift(id)
}
