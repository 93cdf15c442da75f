/*
 * Submits a new product review through createReviewUseCase and emits the outcome to
 * mutableCreateResult as Success or as an Error built from the failure's getError(), with the
 * loading flag raised for the call.
 */
package app.core

/**
 * Корутина создания отзыва о товаре
 */
internal suspend fun ReviewViewModel.createReviewCoroutine(
    productId: Int,
    title: String,
    text: String,
    pros: String,
    rating: Float,
) {
    // Set before the use case runs, so observers see loading for the whole request.
    mutableLoading.value = true
    when (
        val param = createReviewUseCase(
            CreateReviewParams(
                productId = productId,
                title = title,
                text = text,
                pros = pros,
                rating = rating,
            )
        )
    ) {
        is Result.Success -> mutableCreateResult.emit(CreateReviewState.Success)
        is Result.Failure -> mutableCreateResult.emit(CreateReviewState.Error(param.param.getError()))
    }
    // Reached after either branch, so loading is cleared after a success and after a failure
    // alike.
    mutableLoading.value = false
}
