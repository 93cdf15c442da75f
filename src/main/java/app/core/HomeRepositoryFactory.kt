package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
/**
 * Factory function for creating a [HomeRepositoryImpl] instance.
 * Provides a repository implementation for fetching home screen data from the network.
 * Requires [CoroutineDispatchers] and [CategoriesApi] dependencies.
 */
object HomeRepositoryFactory : (Scope, ParametersHolder) -> HomeRepository {

    /**
     * Koin-style resolution, with the first get supplying the dispatchers and the second the API,
     * matching constructor order.
     */
    public override fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
        HomeRepositoryImpl(scope.get(), scope.get())
}
