package app.core

/**
 * Loads the promotions that the cart takes part in.
 */
class PromotionsUseCase(private val promotionsRepository: PromotionsRepository) {
    suspend fun execute(): Result<List<PromotionPreviewUiModel>, ErrorState> = promotionsRepository.fetchPromotions()
}
