/*
 * Koin definition for NewOrderDeliveryViewModel that resolves all seven constructor arguments by
 * type from the scope and does not use the passed parameters.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object NewOrderDeliveryViewModelDefinition : Function2<Scope, ParametersHolder, NewOrderDeliveryViewModel> {
    /**
     * Each get() is inferred from the type of its constructor parameter, so the order of the calls
     * only has to match the constructor.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): NewOrderDeliveryViewModel =
        NewOrderDeliveryViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
}
