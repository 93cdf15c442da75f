package app.core

import kotlinx.coroutines.CoroutineScope

class ClearFavoritesCoroutine(private val viewModel: FavoritesViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(p1: CoroutineScope) {
        val userResult = viewModel.repository.getCurrentUser()
        when (userResult) {
            is CurrentUserResult.Failure -> {
                viewModel.loading.value = false
                viewModel.messages.emitSuccess(userResult.error)
                viewModel._favoritesLiveData.value = viewModel.favorites
            }
            is CurrentUserResult.Success -> {
                // Favorites are cleared before logout, and the live data is not republished here.
                viewModel.favorites.clear()
                viewModel.repository.logout()
                viewModel.loading.value = false
            }
        }
    }
}
