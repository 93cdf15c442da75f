package app.core

suspend fun toggleLikeCoroutine(
    viewModel: ProductViewModel,
    productId: Int
) {
    // Returns silently when no product is loaded or no review has a matching id.
    val productData = viewModel.getProduct()
    val review = productData?.reviews?.find { it.id == productId } ?: return
    // The state is flipped and shown at once, before the request completes.
    val liked = !review.isLiked
    review.setLiked(liked)
    viewModel.reloadSelection()
    val result = if (liked) {
        viewModel.interactors.likeUseCase(productId)
    } else {
        viewModel.interactors.unlikeUseCase(productId)
    }
    // On failure the previous state is restored and the selection redrawn.
    if (result is RequestResult.Failure) {
        // rollback
        review.setLiked(!liked)
        viewModel.reloadSelection()
    }
}
