package app.core

/**
 * Likes of reviews: sent to the server and remembered in the local table of liked review ids.
 */
interface LikesRepository {
    suspend fun getLikedReviewIds(): List<Int>
    /**
     * like and dislike only call the server; the mark calls only change the local table.
     */
    suspend fun like(reviewId: Int): Result<Unit, ErrorState>
    suspend fun dislike(reviewId: Int): Result<Unit, ErrorState>
    suspend fun markLiked(reviewId: Int)
    suspend fun markDisliked(reviewId: Int)
    suspend fun saveLikedReviewIds(reviewIds: List<Int>)
}
