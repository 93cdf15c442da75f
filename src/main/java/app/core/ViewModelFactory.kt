/*
 * Koin definition lambda creating a ScopedLoaderViewModel whose dispatchers are resolved from the
 * Koin scope. Injection parameters are ignored.
 */
package app.core

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ViewModelFactory : Lambda<ScopedLoaderViewModel>(2), (Scope, ParametersHolder) -> ScopedLoaderViewModel {
    override operator fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): ScopedLoaderViewModel {
        return ScopedLoaderViewModel(dispatchers = scope.get())
    }
}
