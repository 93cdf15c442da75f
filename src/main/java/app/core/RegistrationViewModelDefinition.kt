/*
 * Koin definition that builds RegistrationViewModel by resolving each of its six constructor
 * arguments from the scope by type, ignoring parameters.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RegistrationViewModelDefinition : Function2<Scope, ParametersHolder, RegistrationViewModel> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): RegistrationViewModel =
        RegistrationViewModel(scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
}
