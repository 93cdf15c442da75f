package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the collections repository from the dispatchers and the API.
 */
object GoldRepositoryFactory : (Scope, ParametersHolder) -> GoldRepository {
    /**
     * The GoldRepository bound here is a CollectionsRepositoryImpl, built from two by-type
     * lookups.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): GoldRepository =
        CollectionsRepositoryImpl(scope.get(), scope.get())
}
