package app.core

/**
 * Whether the user has already opened a promotion.
 */
class IsPromotionViewedUseCase(private val promotionsRepository: PromotionsRepository) {
    /**
     * Answers for one promotion, by its id.
     */
    suspend fun isViewed(id: Int): Boolean = promotionsRepository.isViewed(id)
}
