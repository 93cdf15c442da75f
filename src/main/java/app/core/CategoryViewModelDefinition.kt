/*
 * Koin factory: the category id is the first definition parameter, and the repository and
 * dispatchers come from the scope.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CategoryViewModelDefinition : (Scope, ParametersHolder) -> CategoryViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CategoryViewModel =
        CategoryViewModel(parameters.component1(), scope.get(), scope.get())
}
