/*
 * Koin definition for LoginViewModel that resolves all six constructor arguments by type from the
 * scope and ignores its parameters.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LoginViewModelDefinition : Function2<Scope, ParametersHolder, LoginViewModel> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): LoginViewModel =
        LoginViewModel(scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
}
