package app.core

class FavoritesFetchContinuation(private val viewModel: FavoritesViewModel) {
    /**
     * Clears the favourites loading flag once the fetch resumes.
     */
    fun invokeSuspend() {
        viewModel.isLoading.value = false
    }
}
