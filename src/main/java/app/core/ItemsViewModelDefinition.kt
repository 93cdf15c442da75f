package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the home feed view model from the dispatchers, the home repository, the viewed products and the link handler.
 */
object ItemsViewModelDefinition : (Scope, ParametersHolder) -> ItemsViewModel {
    /**
     * Each dependency is resolved from the scope by its type; the parameters are not used.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ItemsViewModel =
        ItemsViewModel(scope.get(), scope.get(), scope.get(), scope.get())
}
