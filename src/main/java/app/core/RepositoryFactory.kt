package app.core

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Parameters are ignored; both dependencies come from the scope.
 */
val RepositoryFactory: Function2<Scope, ParametersHolder, AccountRepositoryImpl> = {
    scope: Scope,
    parametersHolder: ParametersHolder ->
    AccountRepositoryImpl(
        dispatchers = scope.get(),
        api = scope.get(),
    )
}
