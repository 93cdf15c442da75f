package app.core

import org.koin.core.parameter.DefinitionParameters
import app.core.Scope

/**
 * RepositoryProvider
 *
 * Single definition which creates [CompositeRepositoryImpl]
 * from the dependencies of the scope.
 */
object RepositoryProvider : (Scope, DefinitionParameters) -> CompositeRepositoryImpl {
    /**
     * Each call resolves its four dependencies from the given scope; the definition parameters are
     * ignored, so callers cannot override any of them.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): CompositeRepositoryImpl =
        CompositeRepositoryImpl(
            scope.get<CoroutineDispatchers>(),
            scope.get<CategoriesApi>(),
            scope.get<LocalDataSource>(),
            scope.get<EntityDao>()
        )
}
