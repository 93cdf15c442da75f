package app.core

import ru.evsarix.evsarix.network.evsarix.model.home.Home

/**
 * The home feed and what it is built from.
 */
interface HomeRepository {
    /**
     * Loads the whole home feed in one call.
     */
    suspend fun fetchHome(): Home
}
