package app.core

import ru.evsarix.evsarix.network.evsarix.model.category.SearchResult

interface SearchApi {

    /**
     * Suspends until a full SearchResult is available and returns no partial result.
     */
    suspend fun search(
        query: String
    ): SearchResult
}
