/*
 * Koin definition that binds DeliveryRepository2 to DeliveryRepositoryImpl; the dispatchers and
 * the API come from the scope, and the parameters are unused.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DeliveryRepositoryDefinition : Function2<Scope, ParametersHolder, DeliveryRepository2> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DeliveryRepository2 =
        DeliveryRepositoryImpl(scope.get(), scope.get())
}
