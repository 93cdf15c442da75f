/*
 * A Koin factory that builds a ResultViewModel from one scope dependency and ignores its
 * parameters.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
val ProfileViewModelFactory: (Scope, ParametersHolder) -> ResultViewModel = { scope, _ ->
    ResultViewModel(
        scope.get()
    )
}
