/*
 * Removes a favorite at once in the local list and publishes the list before the server call. On
 * failure, the model goes back at its original index and the error is passed to message; on
 * success, repository.removeFavorite also runs.
 */
package app.core

import ru.evsarix.evsarix.data.model.ui.favorites.FavoriteUiModel

internal suspend fun removeFromFavoriteCoroutine(viewModel: FavoritesViewModel, model: FavoriteUiModel, index: Int) {
    viewModel.run {
        favorites.remove(model)
        mutableFavorites.value = favorites
        when (val result = repository.removeFromFavorites(model.itemId)) {
            is Result.Success -> repository.removeFavorite(model.itemId)
            is Result.Failure -> {
                favorites.add(index, model)
                mutableFavorites.value = favorites
                message.emitSuccess(result.error.error)
            }
        }
    }
}
