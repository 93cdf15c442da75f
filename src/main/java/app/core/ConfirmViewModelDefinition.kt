/*
 * Builds the ConfirmViewModel for Koin, taking both constructor arguments from the scope by type
 * and ignoring the parameters.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ConfirmViewModelDefinition : Function2<Scope, ParametersHolder, ConfirmViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): ConfirmViewModel =
        ConfirmViewModel(scope.get(), scope.get())
}
