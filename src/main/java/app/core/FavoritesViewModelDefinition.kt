package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for [FavoritesViewModel]; both dependencies come from the scope.
 */
object FavoritesViewModelDefinition : (Scope, ParametersHolder) -> FavoritesViewModel {
    /**
     * Both dependencies are resolved from the scope by type; parameters is ignored.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = FavoritesViewModel(
        dispatchers = scope.get(),
        repository = scope.get()
    )
}
