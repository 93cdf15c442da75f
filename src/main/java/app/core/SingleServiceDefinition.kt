/*
 * A Koin definition that builds an OrderRepository3 from a single scope-resolved dependency,
 * ignoring parameters. It is shared through one instance.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
class SingleServiceDefinition : Function2<Scope, ParametersHolder, OrderRepository3> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): OrderRepository3 {
        return OrderRepository3(
            scope.get()
        )
    }

    companion object {
        val instance: SingleServiceDefinition = SingleServiceDefinition()
    }
}
