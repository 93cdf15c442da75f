/*
 * Declares suspend calls for reviews. Creating, fetching user or product reviews and paging return
 * a Result carrying an ErrorState on failure, while saving and checking reviewed variants return
 * plain values.
 */
package app.core

import ru.evsarix.evsarix.network.evsarix.model.PaginationData

/**
 * Product reviews: reading, writing and liking them.
 */
interface ReviewsRepository {
    suspend fun createReview(itemVariantId: Int, pros: String, cons: String, message: String, rating: Float): Result<Unit, ErrorState>
    suspend fun saveReviewedItemVariant(itemVariantId: Int)
    suspend fun saveReviewedItemVariants(itemVariantIds: List<Int>)
    suspend fun getUserReviews(): Result<List<ReviewUiModel>, ErrorState>
    suspend fun getProductReviews(productId: Int, page: Int): Result<PaginationData<ReviewUiModel>, ErrorState>
    suspend fun isItemVariantReviewed(itemVariantId: Int): Boolean
}
