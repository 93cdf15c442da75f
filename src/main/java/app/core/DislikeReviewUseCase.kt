/*
 * Dislikes a review through the repository and marks it disliked only when that call succeeds; the
 * result is returned unchanged.
 */
package app.core

class DislikeReviewUseCase(val likesRepository: LikesRepository) {

    suspend operator fun invoke(reviewId: Int): Result<Unit, ErrorState> =
        likesRepository.dislike(
            reviewId
        ).also { result ->
            if (result.isSuccess) likesRepository.markDisliked(reviewId)
        }
}
