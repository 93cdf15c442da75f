package app.core

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object ProductServiceFactory : (Scope, ParametersHolder) -> LineItemsRepositoryImpl {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LineItemsRepositoryImpl {
        // The dependencies are resolved from the scope, and the parameters are not used.
        return LineItemsRepositoryImpl(scope.get(), scope.get(), scope.get())
    }
}
