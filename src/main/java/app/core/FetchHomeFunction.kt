package app.core

import ru.evsarix.evsarix.network.evsarix.model.home.Home

/**
 * The home request of [ItemsViewModel], run by [buildResult].
 */
class FetchHomeFunction(private val homeRepository: HomeRepository) : suspend () -> Home {
    /**
     * Each call runs a fresh fetch; nothing is cached here.
     */
    override suspend fun invoke(): Home = homeRepository.fetchHome()
}
