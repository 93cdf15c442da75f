/*
 * Koin definition that builds the gold status view model, with a new GoldStatusProvider over the
 * scope's user repository.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GoldStatusViewModelDefinition : Function2<Scope, ParametersHolder, GoldStatusViewModel> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): GoldStatusViewModel =
        GoldStatusViewModel(scope.get(), scope.get(), scope.get(), GoldStatusProvider(scope.get()), scope.get())
}
