package app.core

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Koin single factory: builds one OrderRepositoryImpl from the dispatchers, categories API
 * and the app's preferences.
 */
val RepositorySingleFactory: Scope.(ParametersHolder) -> OrderRepositoryImpl = {
    OrderRepositoryImpl(get<CoroutineDispatchers>(), get<CategoriesApi>(), get<ContextRepository>()) }
