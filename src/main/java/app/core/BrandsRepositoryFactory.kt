package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the brand pages repository from the dispatchers and the API.
 */
object BrandsRepositoryFactory : (Scope, ParametersHolder) -> BrandsRepository {
    /**
     * Arguments resolve by type, dispatchers first, then the categories API.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): BrandsRepository =
        BrandsRepositoryImpl(scope.get(), scope.get())
}
