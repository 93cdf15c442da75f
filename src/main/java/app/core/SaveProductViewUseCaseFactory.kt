package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the use case that records product views in the viewed products table.
 */
object SaveProductViewUseCaseFactory : (Scope, ParametersHolder) -> AuthService {
    /**
     * The one dependency comes from the Koin scope; the parameters are never read.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): AuthService =
        AuthService(scope.get())
}
