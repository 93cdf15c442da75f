/*
 * When invoked, sets the favorites view model's loading flag to false.
 */
package app.core

class FavoritesFetchContinuation(private val viewModel: FavoritesViewModel) {
    fun invokeSuspend() {
        viewModel.loading.value = false
    }
}
