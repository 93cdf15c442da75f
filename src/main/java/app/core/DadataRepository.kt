package app.core

import ru.evsarix.evsarix.network.dadata.model.DadataQuery
import ru.evsarix.evsarix.network.dadata.model.DadataResponse

/**
 * Address suggestions from the DaData service.
 */
interface DadataRepository {
    /**
     * Returns the DaData response as it is, with no mapping to app models.
     */
    suspend fun getSuggestions(query: DadataQuery): DadataResponse
}
