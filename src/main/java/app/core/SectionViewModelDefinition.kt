package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the section view model for the section id passed as the first parameter.
 */
object SectionViewModelDefinition : (Scope, ParametersHolder) -> SectionViewModel {
    /**
     * The first parameter is the section id; both services come from the scope.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): SectionViewModel =
        SectionViewModel(scope.get(), params.component1(), scope.get())
}
