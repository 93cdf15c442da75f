package app.core

import org.koin.core.scope.Scope

/**
 * Koin definition that creates [CategoriesRepository] from the dispatchers and the API.
 */
private object RepositoryFactory3 : Function2<Scope, DefinitionArgs, CategoriesRepository> {

    /**
     * Both the dispatchers and the API must be registered in the same scope, or resolution fails.
     */
    override fun invoke(scope: Scope, params: DefinitionArgs): CategoriesRepository {
        return CategoriesRepository(
            scope.get<CoroutineDispatchers>(),
            scope.get<CategoriesApi>()
        )
    }

}
