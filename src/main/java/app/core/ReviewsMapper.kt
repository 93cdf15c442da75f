/*
 * Converts reviews to UI models and marks a review as liked when its reviewId is among the liked
 * review ids, which are fetched once per call.
 */
package app.core

import ru.evsarix.evsarix.network.evsarix.model.review.Review

class ReviewsMapper(private val likesRepository: LikesRepository) {

    suspend fun mapReviews(reviews: List<Review>): List<ReviewUiModel> {
        val likedItemIds = likesRepository.getLikedReviewIds()
        return reviews.map { it.toReviewUi() }.map { it.copy(isLiked = likedItemIds.contains(it.reviewId)) }
    }
}
