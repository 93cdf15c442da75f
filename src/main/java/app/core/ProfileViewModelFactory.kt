package app.core

/**
 * Injection parameters are ignored; the dependency comes from the scope.
 */
val ProfileViewModelFactory: (Scope, InjectionParameters) -> ResultViewModel = { scope, _ ->
    ResultViewModel(
        scope.get()
    )
}
