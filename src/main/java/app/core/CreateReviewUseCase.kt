package app.core

/**
 * Sends a review of an item variant; once the server has it, the variant is remembered as
 * reviewed.
 */
class CreateReviewUseCase(private val reviewsRepository: ReviewsRepository) {

    suspend operator fun invoke(
        itemVariantId: Int,
        pros: String,
        cons: String,
        message: String,
        rating: Float
    ): Result<Unit, ErrorState> =
        reviewsRepository.createReview(itemVariantId, pros, cons, message, rating).also {
            // A failed request leaves the variant unmarked; the server's result is returned either
            // way.
            if (it.isSuccess) reviewsRepository.saveReviewedItemVariant(itemVariantId)
        }
}
