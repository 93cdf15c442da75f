package app.core

import ru.evsarix.evsarix.network.evsarix.model.Favorite

/**
 * Operations on favorites, profile loading and the session of the current user.
 */
interface FavoritesRepository2 {
    suspend fun getFavorites(): List<Favorite>

    suspend fun addFavorite(productId: Int)

    suspend fun removeFavorite(productId: Int)

    suspend fun isFavorite(productId: Int): Boolean



    /**
     * Load failures come back as ErrorState in the Result, not as exceptions.
     */
    suspend fun loadFavorites(userId:Int):Result<Unit,ErrorState>

    suspend fun loadProfile(userId:Int):Result<Unit,ErrorState>

    suspend fun logout()

    suspend fun getCurrentUser(): ApiResponse<Unit>

    suspend fun removeFavorites(ids:List<Int>)
}
