/*
 * Serves review data. Creating a review and reading user or product reviews go through the API,
 * while the record of which item variants were reviewed lives in a local DAO. Every method first
 * switches to the default dispatcher. API responses are wrapped by apiCall and then mapped into UI
 * models or a UI state.
 */
package app.core

import kotlinx.coroutines.withContext
import ru.evsarix.evsarix.network.evsarix.model.PaginationData
import ru.evsarix.evsarix.network.evsarix.model.review.ReviewRequest
import ru.evsarix.evsarix.network.evsarix.model.review.ReviewToLeave

class ReviewsRepositoryImpl(
    dispatchers: CoroutineDispatchers,
    private val api: CategoriesApi,
    private val reviewsMapper: ReviewsMapper,
    private val reviewedItemVariantsDao: ReviewedItemVariantsDao
) : DispatchersHolder(dispatchers), ReviewsRepository {

    override suspend fun createReview(
        itemVariantId: Int,
        pros: String,
        cons: String,
        message: String,
        rating: Float
    ): Result<Unit, ErrorState> {
        return withContext(dispatchers.defaultDispatcher()) {
            // The rating is truncated to a whole number before sending, so 4.9 becomes 4.
            val reviewToSend = ReviewToLeave(
                message = message,
                pros = pros,
                cons = cons,
                rating = rating.toInt()
            )
            val requestBody = ReviewRequest(
                review = reviewToSend
            )
            // The label names the call and the variant id, and the response is converted with
            // toUiState into the returned Result.
            apiCall("createReview, itemVariantId=$itemVariantId") {
                api.createReview(
                    itemVariantId = itemVariantId,
                    request = requestBody
                )
            }.toUiState()
        }
    }

    override suspend fun saveReviewedItemVariant(itemVariantId: Int) {
        withContext(dispatchers.defaultDispatcher()) {
            // Stores one reviewed marker keyed by the variant id; isItemVariantReviewed reads
            // these markers back.
            val entity = ReviewedItemVariantEntity(id = itemVariantId)
            reviewedItemVariantsDao.insert(
                entity = entity
            )
        }
    }

    override suspend fun saveReviewedItemVariants(itemVariantIds: List<Int>) {
        withContext(dispatchers.defaultDispatcher()) {
            // Each id becomes its own entity, and the whole list goes to the DAO in a single
            // insertAll call.
            val entities = itemVariantIds.map { ReviewedItemVariantEntity(id = it) }
            reviewedItemVariantsDao.insertAll(
                entries = entities
            )
        }
    }

    override suspend fun getUserReviews(): Result<List<ReviewUiModel>, ErrorState> {
        return withContext(dispatchers.defaultDispatcher()) {
            apiCall("getUserReviews") {
                // Only the success value is mapped, with each review converted by toReviewUi.
                api.getUserReviews()
            }.mapSuccess { reviews ->
                reviews.map { it.toReviewUi() }
            }
        }
    }

    override suspend fun getProductReviews(
        productId: Int,
        page: Int
    ): Result<PaginationData<ReviewUiModel>, ErrorState> {
        return withContext(dispatchers.defaultDispatcher()) {
            apiCall("getProductReviews, productId=$productId") {
                // productId is sent as the itemVariantId. The page's reviews are mapped through
                // reviewsMapper, while the pagination meta is kept as received.
                api.getProductReviews(
                    itemVariantId = productId,
                    page = page
                )
            }.mapSuccess { reviewsDataPaginationDataResult ->
                PaginationData(
                    reviewsMapper.mapReviews(reviewsDataPaginationDataResult.value),
                    reviewsDataPaginationDataResult.meta
                )
            }
        }
    }

    override suspend fun isItemVariantReviewed(itemVariantId: Int): Boolean {
        return withContext(dispatchers.defaultDispatcher()) {
            // Answers from the local DAO only, so it reflects variants saved through the methods
            // above rather than a server query.
            reviewedItemVariantsDao.isReviewed(
                itemVariantId = itemVariantId
            )
        }
    }
}
