package app.core

/**
 * A click on a review's like button, passed on to the view model with the review's id.
 */
class ReviewLikeClickFunction(private val viewModel: ReviewsViewModel) : (Int) -> Unit {
    /**
     * The id is passed on unchanged; like or unlike is decided in the view model.
     */
    override fun invoke(reviewId: Int) {
        viewModel.toggleLike(reviewId)
    }
}
