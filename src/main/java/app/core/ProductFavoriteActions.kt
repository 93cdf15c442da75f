package app.core

/** Reads whether the product is a favourite, for the screen's menu icon. */
suspend fun ProductViewModel.refreshProduct() {
    // The favourite flag is kept in reviewsLoading, which the menu icon follows.
    reviewsLoading.value = interactors.isFavoriteProductUseCase.isFavoriteProduct(productId)
}

/**
 * Adds the product to the favourites or removes it, on the server and in the local list; the icon
 * follows only a successful answer, a failure is shown as an error.
 */
suspend fun ProductViewModel.toggleFavorite() {
    // The stored state decides whether this call adds or removes.
    val isFavorite = interactors.isFavoriteProductUseCase.isFavoriteProduct(productId)
    val result = if (isFavorite) {
        interactors.removeFavoriteProductUseCase.removeFromFavorites(productId).also {
            // The local entry is dropped only after the server removal succeeds.
            if (it.isSuccess) interactors.removeFavoriteProductUseCase.removeFavorite(productId)
        }
    } else {
        interactors.addFavoriteProductUseCase(productId, selectedVariant)
    }
    when (result) {
        is Result.Success -> reviewsLoading.value = !isFavorite
        is Result.Failure -> cartResult.emitSuccess(CartResult.Error(result.error.error))
    }
}
