/*
 * Keeps favourites in two places: local ids in FavoriteItemsDao and server state through
 * CategoriesApi, with every method switching to the default dispatcher via withContext. Local and
 * remote updates are separate methods, and this class does not keep the two in step, so callers
 * that need both must call both.
 */
package app.core

import kotlinx.coroutines.withContext
import ru.evsarix.evsarix.network.evsarix.model.Favorite

internal class FavoritesRepositoryImpl(
    dispatchers: CoroutineDispatchers,
    private val api: CategoriesApi,
    private val favoriteItemsDao: FavoriteItemsDao
) : DispatchersHolder(dispatchers), FavoritesRepository {

    override suspend fun removeFavorite(productId: Int) {
        withContext(dispatchers.defaultDispatcher()) {
            favoriteItemsDao.deleteById(productId)
        }
    }

    override suspend fun isFavoriteProduct(productId: Int): Boolean {
        return withContext(dispatchers.defaultDispatcher()) {
            // Membership is answered by the DAO's isViewed query for the product id.
            favoriteItemsDao.isViewed(productId)
        }
    }

    override suspend fun saveFavorite(productId: Int) {
        withContext(dispatchers.defaultDispatcher()) {
            favoriteItemsDao.insert(FavoriteItem(productId))
        }
    }

    override suspend fun clearFavorites() {
        withContext(dispatchers.defaultDispatcher()) {
            favoriteItemsDao.clearAll()
        }
    }

    override suspend fun destroyFavorites(): ApiResult<Unit> {
        return withContext(dispatchers.defaultDispatcher()) {
            // Wrapped by callApiResult into ApiResult, not mapped to the Result<Unit, ErrorState>
            // that add and remove return.
            callApiResult { api.destroyFavorites() }
        }
    }

    override suspend fun removeFromFavorites(productId: Int): Result<Unit, ErrorState> {
        return withContext(dispatchers.defaultDispatcher()) {
            // The label passed to apiCall includes the product id, for example
            // "removeFromFavorites, productId=7", and toUiState turns the call's outcome into the
            // returned Result.
            apiCall("removeFromFavorites, productId=" + productId) { api.removeFromFavorites(productId) }.toUiState()
        }
    }

    override suspend fun addToFavorites(productId: Int): Result<Unit, ErrorState> {
        return withContext(dispatchers.defaultDispatcher()) {
            apiCall("addToFavorites, productId=" + productId) { api.addToFavorites(productId) }.toUiState()
        }
    }

    override suspend fun fetchFavorites(): List<Favorite> {
        return withContext(dispatchers.defaultDispatcher()) {
            // Returns the API list directly, without the wrapping used by the other remote
            // methods.
            api.fetchFavorites()
        }
    }

    override suspend fun saveFavorites(productIds: List<Int>) {
        withContext(dispatchers.defaultDispatcher()) {
            // Each id becomes its own FavoriteItem, and all are inserted in one insertAll call; an
            // empty list passes an empty list.
            favoriteItemsDao.insertAll(productIds.map { FavoriteItem(it) })
        }
    }
}
