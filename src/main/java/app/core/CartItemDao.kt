package app.core

/**
 * Items are stored as LikedReviewId rows and deleted by variant id.
 */
interface CartItemDao : BaseDao<LikedReviewId> {
    suspend fun insertItems(items: List<LikedReviewId>)

    suspend fun deleteItem(variantId: Int)

    suspend fun getItems(): List<LikedReviewId>
}
