package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the recently viewed products use case from the viewed products table and the API.
 */
object GetViewedProductsUseCaseFactory : (Scope, ParametersHolder) -> GetViewedProductsUseCase {
    /**
     * Koin resolves both constructor arguments by type from the scope; params is never read.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): GetViewedProductsUseCase =
        GetViewedProductsUseCase(scope.get(), scope.get())
}
