/*
 * Koin factory for PromoCodeViewModel: both constructor arguments come from the scope by type, and
 * the parameters go unused.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PromoCodeViewModelDefinition : Function2<Scope, ParametersHolder, PromoCodeViewModel> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): PromoCodeViewModel =
        PromoCodeViewModel(scope.get(), scope.get())
}
