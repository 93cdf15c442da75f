/*
 * Implements LikesRepository with the remote API for likes and dislikes and a local dao for liked
 * review ids, and every method switches to the default dispatcher. like and dislike only call the
 * server and convert the result with toUiState. markLiked, markDisliked and saveLikedReviewIds
 * only change the local table, so a caller updates both separately.
 */
package app.core

import kotlinx.coroutines.withContext

class LikesRepositoryImpl(
    dispatchers: CoroutineDispatchers,
    private val api: CategoriesApi,
    private val likedReviewsDao: CartItemDao
) : DispatchersHolder(dispatchers), LikesRepository {

    override suspend fun getLikedReviewIds(): List<Int> = withContext(dispatchers.defaultDispatcher()) {
        likedReviewsDao.getItems().map { it.id }
    }

    override suspend fun like(reviewId: Int): Result<Unit, ErrorState> = withContext(dispatchers.defaultDispatcher()) {
        apiCall("likeReview, reviewId=$reviewId") { api.likeReview(reviewId) }.toUiState()
    }

    override suspend fun dislike(reviewId: Int): Result<Unit, ErrorState> = withContext(dispatchers.defaultDispatcher()) {
        apiCall("dislikeReview, reviewId=$reviewId") { api.dislikeReview(reviewId) }.toUiState()
    }

    override suspend fun markLiked(reviewId: Int) = withContext(dispatchers.defaultDispatcher()) {
        likedReviewsDao.insert(LikedReviewEntity(reviewId))
    }

    override suspend fun markDisliked(reviewId: Int) = withContext(dispatchers.defaultDispatcher()) {
        likedReviewsDao.deleteItem(reviewId)
    }

    override suspend fun saveLikedReviewIds(reviewIds: List<Int>) = withContext(dispatchers.defaultDispatcher()) {
        likedReviewsDao.insertItems(reviewIds.map { LikedReviewEntity(it) })
    }
}
