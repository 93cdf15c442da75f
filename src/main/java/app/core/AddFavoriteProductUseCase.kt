/*
 * Adds a product to favorites through the repository. Only on success does it also save the id and
 * send an analytics event. A failed result goes back to the caller untouched.
 */
package app.core

class AddFavoriteProductUseCase(
    private val favoritesRepository: FavoritesRepository,
    private val analyticsManager: Analytics,
) {

    suspend fun handleSuccess(
        productId: Int,
        product: FavoriteProduct?,
    ) {
        favoritesRepository.saveFavorite(productId)
        // A null product still yields an event, with an empty name and a price of 0.
        analyticsManager.track(
            AddFavoriteProductEvent(
                itemId = productId,
                name = product?.name.orEmpty(),
                price = product?.price ?: 0,
            )
        )
    }

    suspend operator fun invoke(
        productId: Int,
        product: FavoriteProduct?,
    ): Result<Unit, ErrorState> {
        val result = favoritesRepository.addToFavorites(productId)
        if (!result.isSuccess) {
            return result
        }
        handleSuccess(productId, product)
        return result
    }
}
