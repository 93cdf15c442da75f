package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the view model of screens that only need a coroutine scope.
 */
object ScopedViewModelDefinition : (Scope, ParametersHolder) -> ScopedViewModel {
    /**
     * The one dependency is resolved from the scope; no parameters are read.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ScopedViewModel =
        ScopedViewModel(scope.get())
}
