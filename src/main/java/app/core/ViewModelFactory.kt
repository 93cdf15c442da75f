package app.core

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import app.core.Scope

internal object ViewModelFactory : Lambda<ScopedLoaderViewModel>(2), (Scope, DefinitionParameters) -> ScopedLoaderViewModel {
    override operator fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): ScopedLoaderViewModel {
        // Dispatchers are resolved from the scope; parameters are not used.
        return ScopedLoaderViewModel(dispatchers = scope.get())
    }
}
