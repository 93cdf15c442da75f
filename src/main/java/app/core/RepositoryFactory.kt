/*
 * Koin definition that builds AccountRepositoryImpl from dispatchers and api resolved in the
 * scope; the parameters are ignored.
 */
package app.core

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

val RepositoryFactory: Function2<Scope, ParametersHolder, AccountRepositoryImpl> = {
    scope: Scope,
    parametersHolder: ParametersHolder ->
    AccountRepositoryImpl(
        dispatchers = scope.get(),
        api = scope.get(),
    )
}
