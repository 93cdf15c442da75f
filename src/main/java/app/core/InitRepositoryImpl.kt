/*
 * Loads initial app data from CategoriesApi on the default dispatcher. The call is wrapped by
 * apiCall under the label "getInit", and its outcome becomes a Result of InitData or ErrorState.
 */
package app.core

import kotlinx.coroutines.withContext
import ru.evsarix.evsarix.network.evsarix.model.stuff.InitData

class InitRepositoryImpl(
        dispatchers: CoroutineDispatchers,
        private val api: CategoriesApi
) : InitDataSource, DispatchersHolder(dispatchers) {
    override suspend fun fetchInit(): Result<InitData, ErrorState> =
        withContext(dispatchers.defaultDispatcher()) {
            apiCall("getInit") { api.getInit() }.toUiState()
        }
}
