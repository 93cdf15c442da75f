package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the home feed navigation for the fragment passed as the first parameter.
 */
object ItemsRepositoryFactory : (Scope, ParametersHolder) -> ItemsRepository {
    /**
     * The fragment must be the first parameter given at injection.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ItemsRepository =
        ItemsRepository(params.component1())
}
