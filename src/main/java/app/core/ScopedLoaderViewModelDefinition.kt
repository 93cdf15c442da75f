/*
 * Koin definition that creates ScopedLoaderViewModel with its one dependency resolved from the
 * scope by type, ignoring parameters.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ScopedLoaderViewModelDefinition : (Scope, ParametersHolder) -> ScopedLoaderViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ScopedLoaderViewModel =
        ScopedLoaderViewModel(scope.get())
}
