/*
 * Koin factory that builds a DeliveryRepository, resolving both constructor arguments from the
 * scope by type; the passed parameters are ignored.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Фабрика [DeliveryRepository]
 *
 */
object LineItemsUseCaseFactory : (Scope, ParametersHolder) -> DeliveryRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        DeliveryRepository(scope.get(), scope.get())
}
