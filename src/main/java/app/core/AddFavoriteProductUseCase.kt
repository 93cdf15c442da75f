package app.core

class AddFavoriteProductUseCase(
    private val favoritesRepository: FavoritesRepository2,
    private val analyticsManager: Analytics,
) {

    /**
     * Adds the favorite, then tracks it; a null product sends an empty name and price 0.
     */
    suspend fun handleSuccess(
        productId: Int,
        product: FavoriteProduct?,
    ) {
        favoritesRepository.addFavorite(productId)
        analyticsManager.track(
            AddFavoriteProductEvent(
                productKey = productId,
                productName = product?.name.orEmpty(),
                productPrice = product?.code ?: 0,
            )
        )
    }

    suspend operator fun invoke(
        productId: Int,
        product: FavoriteProduct?,
    ): Result<Unit, ErrorState> {
        // Nothing is added or tracked when loading fails; that failed result is returned
        // unchanged.
        val result = favoritesRepository.loadFavorites(productId)
        if (!result.isSuccess()) {
            return result
        }
        handleSuccess(productId, product)
        return result
    }
}
