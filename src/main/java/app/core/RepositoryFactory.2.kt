package app.core

import app.core.Scope
import app.core.es3

object RepositoryFactory : (Scope, es3) -> ContextRepository {
    override fun invoke(scope: Scope, params: es3): ContextRepository {
        // Both constructor arguments are resolved from the scope by type; the params are unused.
        return ContextRepositoryImpl(scope.get(), scope.get())
    }
}
