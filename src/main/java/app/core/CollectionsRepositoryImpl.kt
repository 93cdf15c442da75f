/*
 * Repository that fetches gifts and collections and claims a gift through the API.
 */
package app.core

import kotlinx.coroutines.withContext
import ru.evsarix.evsarix.network.evsarix.model.Collection
import ru.evsarix.evsarix.network.evsarix.model.GoldStatusGift

/**
 * Every call runs inside withContext on the IO dispatcher from the shared holder, so callers may
 * invoke these suspend methods from the main thread.
 */
class CollectionsRepositoryImpl(dispatchers: CoroutineDispatchers, private val api: CategoriesApi) : DispatchersHolder(dispatchers), GoldRepository {
  override suspend fun fetchGifts(): List<GoldStatusGift> = withContext(this.dispatchers.ioDispatcher()) { api.getGifts() }

  override suspend fun fetchGoldCollections(): List<Collection> = withContext(this.dispatchers.ioDispatcher()) { api.getGoldCollections() }

  override suspend fun fetchCollection(id: Int): Collection = withContext(this.dispatchers.ioDispatcher()) { api.getCollection(id) }

  /**
   * The result type follows whatever takeGoldGift returns.
   */
  override suspend fun takeGift(id: Int) = withContext(this.dispatchers.ioDispatcher()) { api.takeGoldGift(id) }
}
