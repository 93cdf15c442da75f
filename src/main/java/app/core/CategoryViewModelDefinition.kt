package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CategoryViewModelDefinition : (Scope, ParametersHolder) -> CategoryViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CategoryViewModel =
        CategoryViewModel(parameters.get(), scope.get(), scope.get())
}
