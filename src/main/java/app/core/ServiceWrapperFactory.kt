/*
 * Supplies Koin with an AuthService built around the AuthRepository resolved from the scope,
 * ignoring the passed parameters.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
object ServiceWrapperFactory : Function2<Scope, ParametersHolder, AuthService> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AuthService =
            AuthService(scope.get(AuthRepository::class, null, null))
}
