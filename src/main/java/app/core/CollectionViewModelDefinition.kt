package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the collection view model from the dispatchers and the collections repository.
 */
object CollectionViewModelDefinition : (Scope, ParametersHolder) -> CollectionViewModel {
    /**
     * Both constructor arguments are resolved from the scope by type; params is not used.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): CollectionViewModel =
        CollectionViewModel(scope.get(), scope.get())
}
