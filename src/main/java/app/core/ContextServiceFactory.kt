/*
 * Supplies Koin with a ContextService built around the ContextRepository resolved from the given
 * scope; the passed parameters are ignored, and resolution throws if no repository is registered.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
object ContextServiceFactory : Function2<Scope, ParametersHolder, ContextService> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ContextService =
            ContextService(scope.get(ContextRepository::class, null, null))
}
