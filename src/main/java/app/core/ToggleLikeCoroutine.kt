/*
 * Flips a review's liked flag and refreshes the selection before calling the like or dislike use
 * case. It reverts both when the call returns Result.Failure.
 */
package app.core

suspend fun toggleLikeCoroutine(
    viewModel: ProductViewModel,
    productId: Int
) {
    val productData = viewModel.product
    // Returns without doing anything if no product is loaded or no review matches.
    val review = productData?.reviews?.find { it.reviewId == productId } ?: return
    val liked = !review.isLiked
    review.updateLiked(liked)
    viewModel.reloadSelection()
    val result = if (liked) {
        // markLiked runs only after the like succeeds.
        viewModel.interactors.likeReviewUseCase.like(productId).also { if (it.isSuccess) viewModel.interactors.likeReviewUseCase.markLiked(productId) }
    } else {
        viewModel.interactors.dislikeReviewUseCase(productId)
    }
    if (result is Result.Failure) {
        // rollback
        review.updateLiked(!liked)
        viewModel.reloadSelection()
    }
}
