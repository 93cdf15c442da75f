/*
 * Koin definition that builds PasswordRestoreViewModel from the scope's dispatchers and user
 * repository; it ignores the call parameters.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PasswordRestoreViewModelDefinition : Function2<Scope, ParametersHolder, PasswordRestoreViewModel> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): PasswordRestoreViewModel =
        PasswordRestoreViewModel(scope.get(), scope.get())
}
