package app.core

import androidx.room.Dao
import androidx.room.Query

/**
 * Although named for viewed promotions, this DAO is typed over FavoriteItem.
 */
interface FavoriteItemsDao : BaseDao<FavoriteItem> {

    suspend fun insertAll(items: List<FavoriteItem>)

    suspend fun insertAll2(favoriteItems: List<@JvmWildcard FavoriteItem>)


    suspend fun deleteById(id: Int)

    suspend fun clearAll()


    suspend fun isViewed(id: Int): Boolean
}

@Dao
interface ViewedPromotionDao : BaseDao<ViewedPromotionEntity> {

    /**
     * Checks whether the table has a row with the given id
     * @return true if such a row exists
     */
    @Query("SELECT EXISTS (SELECT 1 FROM ViewedPromotionEntity WHERE id = :id)")
    suspend fun hasPage(id: Int): Boolean
}
