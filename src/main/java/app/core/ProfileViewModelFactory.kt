package app.core

import org.koin.core.scope.Scope
/**
 * Injection parameters are ignored; the dependency comes from the scope.
 */
val ProfileViewModelFactory: (Scope, InjectionParameters) -> ResultViewModel = { scope, _ ->
    ResultViewModel(
        scope.get()
    )
}
