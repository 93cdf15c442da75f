/*
 * Koin definition that builds OrderViewModel from the scope's dependencies and takes the order id
 * from the call's parameters.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds OrderViewModel; the order id comes as the first parameter.
 */
object OrderViewModelDefinition3 : Function2<Scope, ParametersHolder, OrderViewModel> {
    /**
     * The repository wrapper and the cashback provider are built here around instances from the
     * scope, not resolved whole.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): OrderViewModel =
        OrderViewModel(
            scope.get(),
            parameters.get(),
            OrderRepositoryWrapper(scope.get()),
            CashbackInfoProvider(scope.get(), scope.get()),
            scope.get()
        )
}
