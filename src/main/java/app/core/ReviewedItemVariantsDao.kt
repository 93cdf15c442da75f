package app.core

/**
 * Item variants the user has reviewed (table `reviewed_item_variants`).
 */
interface ReviewedItemVariantsDao : BaseDao<ReviewedItemVariantEntity> {
    /**
     * The single-entity insert comes from BaseDao.
     */
    suspend fun insertAll(entries: List<ReviewedItemVariantEntity>)

    /**
     * True when the id is stored, false otherwise.
     */
    suspend fun isReviewed(itemVariantId: Int): Boolean
}
