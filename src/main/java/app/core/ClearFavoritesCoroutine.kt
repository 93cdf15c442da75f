/*
 * Coroutine body that asks the favorites repository to destroy the favorites, then updates the
 * view model. On failure it stops loading, emits the error text and republishes the unchanged
 * list; on success it empties the in-memory list, publishes it, clears the repository's copy and
 * only then stops loading.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

class ClearFavoritesCoroutine(private val viewModel: FavoritesViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(p1: CoroutineScope) {
        val userResult = viewModel.repository.destroyFavorites()
        when (userResult) {
            !is ApiResult.Success -> {
                viewModel.loading.value = false
                // A non-success result that is not an Error has no message, so an empty string is
                // emitted.
                viewModel.message.emitSuccess((userResult as? ApiResult.Error)?.errorMessage.orEmpty())
                viewModel.mutableFavorites.value = viewModel.favorites
            }
            is ApiResult.Success -> {
                viewModel.favorites.clear()
                viewModel.mutableFavorites.value = viewModel.favorites
                viewModel.repository.clearFavorites()
                viewModel.loading.value = false
            }
        }
    }
}
