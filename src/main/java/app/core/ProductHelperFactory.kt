package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the product screen's state helper from the scope; parameters are unused.
 */
object ProductHelperFactory : (Scope, ParametersHolder) -> ProductHelper {
    /**
     * Three dependencies, each resolved from the scope by its parameter type.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ProductHelper =
        ProductHelper(scope.get(), scope.get(), scope.get())
}
