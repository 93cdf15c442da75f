/*
 * Every member suspends; all but markViewed and isViewed report failure as a Result carrying an
 * ErrorState.
 */
package app.core

import ru.evsarix.evsarix.network.evsarix.model.promotions.Promotion

/**
 * Cart promotions: their previews, details, viewed marks and chosen gifts.
 */
interface PromotionsRepository {
    suspend fun deleteSelectedCartGift(id: Int): Result<Unit, ErrorState>
    suspend fun selectPromotionGift(giftId: Int): Result<Unit, ErrorState>
    suspend fun markViewed(id: Int)
    suspend fun isViewed(id: Int): Boolean
    /**
     * Lists previews; getPromotion gives the full model of one promotion by id.
     */
    suspend fun fetchPromotions(): Result<List<PromotionPreviewUiModel>, ErrorState>
    suspend fun getPromotion(id: Int): Result<Promotion, ErrorState>
}
