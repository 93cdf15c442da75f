/*
 * Suspending contract for favorite variant ids: add, delete, list and replace them, plus load and
 * refresh calls that report failure as an ErrorState.
 */
package app.core

interface FavoritesStore {

    suspend fun addFavorite(variantId: Int)

    suspend fun loadFavorite(productId: Int): Result<Unit, ErrorState>

    suspend fun refreshFavorite(variantId: Int): Result<Unit, ErrorState>

    suspend fun getFavoriteIds(): List<Int>

    suspend fun deleteFavorite(variantId: Int)

    suspend fun replaceFavorites(variantIds: List<Int>)
}
