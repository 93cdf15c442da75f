package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * RepositoryProvider
 *
 * Single definition which creates [CompositeRepositoryImpl]
 * from the dependencies of the scope.
 */
object RepositoryProvider : (Scope, ParametersHolder) -> CompositeRepositoryImpl {
    /**
     * Each call resolves its four dependencies from the given scope; the definition parameters are
     * ignored, so callers cannot override any of them.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): CompositeRepositoryImpl =
        CompositeRepositoryImpl(
            scope.get<CoroutineDispatchers>(),
            scope.get<CategoriesApi>(),
            scope.get<LocalDataSource>(),
            scope.get<EntityDao>()
        )
}
