package app.core

import app.core.Scope
import app.core.es3

internal object ProductServiceFactory : (Scope, es3) -> LineItemsRepositoryImpl {
    override fun invoke(scope: Scope, parameters: es3): LineItemsRepositoryImpl {
        // Both dependencies are resolved from the scope, and the parameters are not used.
        return LineItemsRepositoryImpl(scope.get(), scope.get())
    }
}
