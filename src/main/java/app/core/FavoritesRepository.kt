/*
 * Declares the favourites operations as suspend functions. Some return nothing or a plain value.
 * Others report failure as a value: `ApiResult` for `destroyFavorites`, and `Result` with
 * `ErrorState` for adding and removing. `fetchFavorites` returns the network `Favorite` model,
 * while `saveFavorites` takes plain product ids.
 */
package app.core

import ru.evsarix.evsarix.network.evsarix.model.Favorite

/**
 * Favourites on the server and in the local table.
 */
interface FavoritesRepository {
    suspend fun removeFavorite(productId: Int)

    suspend fun isFavoriteProduct(productId: Int): Boolean

    suspend fun saveFavorite(productId: Int)

    suspend fun clearFavorites()

    /**
     * Unlike the add and remove calls, this one returns `ApiResult`, so callers handle a different
     * error shape.
     */
    suspend fun destroyFavorites(): ApiResult<Unit>

    suspend fun removeFromFavorites(productId: Int): Result<Unit, ErrorState>

    suspend fun addToFavorites(productId: Int): Result<Unit, ErrorState>

    suspend fun fetchFavorites(): List<Favorite>

    suspend fun saveFavorites(productIds: List<Int>)
}
