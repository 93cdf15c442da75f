package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
/**
 * Builds OrdersViewModel by resolving both constructor arguments from the scope; parameters are
 * ignored, so argument order must match the constructor.
 */
class OrderViewModelDefinition : Function2<Scope, ParametersHolder, OrdersViewModel> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): OrdersViewModel {
        return OrdersViewModel(
            scope.get(),
            scope.get()
        )
    }

    companion object {
        val instance: OrderViewModelDefinition = OrderViewModelDefinition()
    }
}
