package app.core

import kotlinx.coroutines.Dispatchers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.fetchReviews as fetchReviewsPage

/**
 * A product's reviews, loaded page by page, with likes sent to the server and remembered.
 */
class ReviewsViewModel(
    dispatchers: CoroutineDispatchers,
    val productId: Int,
    val repository: ReviewsRepository,
    private val likesRepository: LikesRepository,
    private val dislikeReviewUseCase: DislikeReviewUseCase
) : BaseViewModel(dispatchers) {

    val reviews = mutableListOf<ReviewUiModel>()

    val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    val _error = MutableLiveData<Event<String>>()
    val errorMessage: LiveData<Event<String>> = _error

    private val _items = MutableLiveData<List<ListItem>>()
    val items: LiveData<List<ListItem>> = _items

    override fun onCreate() {
        if (reviews.isEmpty()) fetchReviews(1, null)
    }

    fun fetchReviews(page: Int, scrollListener: SelectionListener?) {
        launch(Dispatchers.Main) { fetchReviewsPage(page, scrollListener) }
    }

    fun loadReviews(isLoadingMore: Boolean) {
        if (!isLoadingMore) _items.value = reviews.map { it.copy() }
    }

    /**
     * Likes a review that the user has not liked yet, and takes the like back otherwise; the
     * count changes once the server has accepted it.
     */
    fun toggleLike(reviewId: Int) {
        val review = reviews.find { it.reviewId == reviewId } ?: return
        launch(Dispatchers.Main) {
            val liked = !review.isLiked
            val result = if (liked) {
                likesRepository.like(reviewId).also { if (it.isSuccess) likesRepository.markLiked(reviewId) }
            } else {
                dislikeReviewUseCase(reviewId)
            }
            when (result) {
                is Result.Success -> {
                    review.updateLiked(liked)
                    _items.value = reviews.map { it.copy() }
                }
                is Result.Failure -> _error.emitSuccess(result.error.error)
            }
        }
    }
}
