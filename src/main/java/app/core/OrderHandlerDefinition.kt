package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds OrderHandler for the fragment passed as the first parameter.
 */
object OrderHandlerDefinition : Function2<Scope, ParametersHolder, OrderHandler> {
    /**
     * Resolving this without a fragment parameter fails.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): OrderHandler =
        OrderHandler(parameters.get())
}
