/*
 * Koin factory for NewOrderViewModel.
 */
package app.core

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object NewOrderViewModelDefinition : Function2<Scope, ParametersHolder, NewOrderViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): NewOrderViewModel {
    // The first injection parameter is read as a Boolean that marks a new order.
    val isNewOrder = parameters.component1<Boolean>()
        // The remaining arguments are two dependencies resolved from the scope and a fixed true
        // flag.
        return NewOrderViewModel(scope.get(null, null), isNewOrder, scope.get(null, null), true)
    }
}
