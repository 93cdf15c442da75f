/*
 * Sets the view model's empty-state flag to whether its items currently hold no value.
 */
package app.core

class FavoritesFetchHandler(
    private val viewModel: FavoritesViewModel,
) {
    suspend operator fun invoke() {
        viewModel.emptyState.value = viewModel.items.hasNoValue()
    }
}
