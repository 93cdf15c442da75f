package app.core

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object RepositoryFactory : (Scope, ParametersHolder) -> ContextRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): ContextRepository {
        // Both constructor arguments are resolved from the scope by type; the params are unused.
        return ContextRepositoryImpl(scope.get(), scope.get())
    }
}
