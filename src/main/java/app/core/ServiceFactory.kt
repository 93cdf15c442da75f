/*
 * Koin factory that builds ComposedService from the ServiceProvider and DataProvider in the scope,
 * with no qualifier or parameters.
 */
package app.core

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object ServiceFactory : Function2<Scope, ParametersHolder, ComposedService> {
    override fun invoke(scope: Scope, params: ParametersHolder): ComposedService =
        ComposedService(
            scope.get(ServiceProvider::class, null, null),
            scope.get(DataProvider::class, null, null)
        )
}
