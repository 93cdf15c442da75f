package app.core

import app.core.Scope
import app.core.es3

/**
 * Parameters are ignored; both dependencies come from the scope.
 */
val RepositoryFactory: Function2<Scope, es3, AccountRepositoryImpl> = {
    scope: Scope,
    parametersHolder: es3 ->
    AccountRepositoryImpl(
        dispatchers = scope.get(),
        api = scope.get(),
    )
}
