package app.core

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
