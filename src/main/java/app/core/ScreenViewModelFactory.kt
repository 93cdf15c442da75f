/*
 * Koin definition that builds UserDetailsViewModel from three dependencies resolved from the scope
 * by type, ignoring any passed parameters.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ScreenViewModelFactory : Function2<Scope, ParametersHolder, UserDetailsViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): UserDetailsViewModel =
        UserDetailsViewModel(scope.get(), scope.get(), scope.get())
}
