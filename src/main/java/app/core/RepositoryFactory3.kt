package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition that creates [CategoriesRepository] from the dispatchers and the API.
 */
private object RepositoryFactory3 : Function2<Scope, ParametersHolder, CategoriesRepository> {

    /**
     * Both the dispatchers and the API must be registered in the same scope, or resolution fails.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): CategoriesRepository {
        return CategoriesRepositoryImpl(
            scope.get<CoroutineDispatchers>(),
            scope.get<CategoriesApi>()
        )
    }

}
