/*
 * Holds the favourites in a working list and publishes copies of it through items; onCreate starts
 * the first load. A load turns loading on, replaces the list with the server's, saves the item ids
 * through the repository, then publishes and runs FavoritesFetchContinuation. Removal and clearing
 * run on the main dispatcher in helper coroutines that work on this view model's fields.
 */
package app.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.data.model.ui.favorites.FavoriteUiModel
import ru.evsarix.evsarix.network.evsarix.model.Favorite

/**
 * The favourites screen: the server's list, removing one item and clearing all. The local table
 * of favourite ids follows each change that the server accepted.
 */
class FavoritesViewModel(
    dispatchers: CoroutineDispatchers,
    val repository: FavoritesRepository
) : BaseViewModel(dispatchers) {

    /**
     * Working copy that is never exposed itself; observers only get the snapshots that publish()
     * makes.
     */
    val favorites = mutableListOf<FavoriteUiModel>()

    internal val mutableFavorites = MutableLiveData<List<ListItem>>()
    val items: LiveData<List<ListItem>> = mutableFavorites

    val loading = MutableLiveData<Boolean>()

    val emptyState = MutableLiveData<Boolean>()

    val message = MutableLiveData<Event<String>>()

    override fun onCreate() {
        fetchFavorites()
    }

    fun fetchFavorites() {
        launch(Dispatchers.Main) {
            loading.value = true
            try {
                val response = repository.fetchFavorites()
                // The list is cleared only after the request has returned, so a failed request
                // keeps the previous favourites.
                favorites.clear()
                favorites.addAll(response.map { it.toFavoriteUiModel() })
                repository.saveFavorites(response.map { it.itemId })
            } catch (e: Throwable) {
                // The error's message, or an empty string when there is none, goes out as a
                // one-time event, and the list is still published afterwards.
                message.emitSuccess(e.message.orEmpty())
            }
            publish()
            FavoritesFetchContinuation(this@FavoritesViewModel).invokeSuspend()
        }
    }

    fun removeFromFavorites(model: FavoriteUiModel, index: Int) {
        launch(Dispatchers.Main) { removeFromFavoriteCoroutine(this@FavoritesViewModel, model, index) }
    }

    fun clearFavorites() {
        launch(Dispatchers.Main) {
            loading.value = true
            ClearFavoritesCoroutine(this@FavoritesViewModel)(this)
        }
    }

    fun openProduct(productId: Int) = postCommand(NavigationCommand.ToDirections(itemIdArg(productId)))

    fun onGoShoppingClick() = postCommand(NavigationCommand.To(R.id.home))

    private fun publish() {
        // toList copies the list, so later edits of favorites do not change a value that was
        // already published.
        mutableFavorites.value = favorites.toList()
    }

    /**
     * A null promotional threshold is replaced by the regular discount threshold.
     */
    private fun Favorite.toFavoriteUiModel() = FavoriteUiModel(
        favoriteId = id,
        itemId = itemId,
        name = item.name,
        imageUrl = item.imageUrl,
        quantity = item.quantityInStock,
        price = item.price,
        discountThreshold = item.discountThreshold,
        promotionalDiscountThreshold = item.promotionalDiscountThreshold ?: item.discountThreshold,
        promoType = item.promoType,
        promoStartsAt = item.promoStartsAt,
        promoEndsAt = item.promoEndsAt
    )
}
