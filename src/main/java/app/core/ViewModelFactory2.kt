/*
 * Koin factory that builds NewViewModel with all six dependencies resolved from the scope by type;
 * the passed parameters are not used.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Фабрика [NewViewModel]
 *
 */
object ViewModelFactory2 : (Scope, ParametersHolder) -> NewViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = NewViewModel(
        coroutineDispatchers = scope.get(),
        orderRepository = scope.get(),
        preferencesRepository = scope.get(),
        paymentService = scope.get(),
        useCase = scope.get(),
        promotionRepository = scope.get()
    )
}
