package app.core

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Koin single factory: builds one OrderRepositoryImpl from the session repository, categories API
 * and network client.
 */
val RepositorySingleFactory: Scope.(ParametersHolder) -> OrderRepositoryImpl = {
    OrderRepositoryImpl(get<CoroutineDispatchers>(), get<CategoriesApi>(), get<ContextRepository>()) }
