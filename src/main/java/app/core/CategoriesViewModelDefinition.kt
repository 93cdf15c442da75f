/*
 * Koin factory for the catalogue view model; it resolves all four constructor arguments from the
 * scope by type.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CategoriesViewModelDefinition : (Scope, ParametersHolder) -> CategoriesViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CategoriesViewModel =
        CategoriesViewModel(scope.get(), scope.get(), scope.get(), scope.get())
}
