/*
 * Fetches suggestions for a Dadata query through DadataApi and runs the call on the default
 * dispatcher from the injected CoroutineDispatchers.
 */
package app.core

import kotlinx.coroutines.withContext
import ru.evsarix.evsarix.network.dadata.model.DadataQuery
import ru.evsarix.evsarix.network.dadata.model.DadataResponse

class DadataRepositoryImpl(
  dispatchers: CoroutineDispatchers,
  private val api: DadataApi,
) : DispatchersHolder(dispatchers), DadataRepository {

  override suspend fun getSuggestions(query: DadataQuery): DadataResponse = withContext(dispatchers.defaultDispatcher()) {
    api.getSuggestions(query)
  }
}
