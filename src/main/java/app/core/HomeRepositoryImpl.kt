package app.core

import kotlinx.coroutines.withContext
import ru.evsarix.evsarix.network.evsarix.model.home.Home

/**
 * Implementation of [HomeRepository] that fetches data from the API.
 * Uses [CategoriesApi] to fetch the home screen content on a background [CoroutineDispatchers.ioDispatcher].
 */
class HomeRepositoryImpl(
    dispatchers: CoroutineDispatchers,
    private val api: CategoriesApi
) : DispatchersHolder(dispatchers), HomeRepository {
    /**
     * The network call runs on the IO dispatcher, so callers may invoke it from the main thread.
     */
    override suspend fun fetchHome(): Home = withContext(dispatchers.ioDispatcher()) {
        api.getHome()
    }
}
