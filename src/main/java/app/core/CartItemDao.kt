package app.core

/**
 * Items are stored as LikedReviewEntity rows and deleted by variant id.
 */
interface CartItemDao : BaseDao<LikedReviewEntity> {
    suspend fun insertItems(items: List<LikedReviewEntity>)

    suspend fun deleteItem(variantId: Int)

    suspend fun getItems(): List<LikedReviewEntity>
}
