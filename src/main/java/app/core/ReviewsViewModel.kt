package app.core

import kotlinx.coroutines.Dispatchers

import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.fetchReviews as fetchReviewsPage
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.data.model.ui.reviews.ReviewsHeader
import ru.evsarix.evsarix.data.model.ui.reviews.ReviewsLoader
import ru.evsarix.evsarix.models.product.ReviewItemVariant
import ru.evsarix.evsarix.models.reviews.ReviewsProductData

/**
 * A product's reviews, loaded page by page under a header with the variant, the product's rating
 * and the way to write a review, with likes sent to the server and remembered.
 */
class ReviewsViewModel(
    dispatchers: CoroutineDispatchers,
    val productData: ReviewsProductData,
    val repository: ReviewsRepository,
    private val likesRepository: LikesRepository,
    private val dislikeReviewUseCase: DislikeReviewUseCase,
    private val reviewStateUseCase: ItemVariantReviewStateUseCase
) : BaseViewModel(dispatchers) {

    val productId get() = productData.productId

    private var reviewState = ReviewState(isPurchased = false, isReviewed = false)

    /**
     * Reviews loaded so far, in page order; toggleLike updates entries in place.
     */
    val reviews = mutableListOf<ReviewUiModel>()

    val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    /**
     * Failures of likes reach the screen as one-time error events.
     */
    val _error = MutableLiveData<Event<String>>()
    val errorMessage: LiveData<Event<String>> = _error

    private val _items = MutableLiveData<List<ListItem>>()
    val items: LiveData<List<ListItem>> = _items

    /**
     * Only the first page is loaded, and only when no reviews are held yet.
     */
    override fun onCreate() {
        if (reviews.isEmpty()) fetchReviews(1, null)
    }

    fun fetchReviews(page: Int, scrollListener: SelectionListener?) {
        // The member shares its name with the imported page loader, hence the import alias.
        launch(Dispatchers.Main) { fetchReviewsPage(page, scrollListener) }
    }

    /** Whether the variant may be reviewed is asked again each time the screen shows. */
    override fun onStart() {
        launch(Dispatchers.Main) {
            // The state is refreshed before the list is rebuilt, so the header shows the current
            // review permission.
            reviewState = reviewStateUseCase.getState(productData.reviewItemVariant.id)
            loadReviews(false)
        }
    }

    /** The header, the reviews and, while the next page loads, the loader row. */
    fun loadReviews(isLoadingMore: Boolean) {
        // The header always comes first; the loader row is appended only while the next page
        // loads.
        _items.value = listOf(ReviewsHeader(productData.reviewItemVariant, reviewState, productData.productRating)) +
            reviews.map { it.copy() } + listOfNotNull(ReviewsLoader.takeIf { isLoadingMore })
    }

    fun routeToCreateReview(variant: ReviewItemVariant) =
        postCommand(NavigationCommand.To(R.id.reviews_to_review, bundleOf("reviewRequest" to variant)))

    /**
     * Likes a review that the user has not liked yet, and takes the like back otherwise; the
     * count changes once the server has accepted it.
     */
    fun toggleLike(reviewId: Int) {
        // Unknown ids are ignored.
        val review = reviews.find { it.reviewId == reviewId } ?: return
        launch(Dispatchers.Main) {
            // This is decided at run time from the review's current flag.
            val liked = !review.isLiked
            val result = if (liked) {
                // The like is stored locally only after the server accepts it.
                likesRepository.like(reviewId).also { if (it.isSuccess) likesRepository.markLiked(reviewId) }
            } else {
                dislikeReviewUseCase(reviewId)
            }
            when (result) {
                is Result.Success -> {
                    // The review changes only on success; on failure it stays as it was and an
                    // error is shown.
                    review.updateLiked(liked)
                    loadReviews(false)
                }
                is Result.Failure -> _error.emitSuccess(result.error.error)
            }
        }
    }
}
