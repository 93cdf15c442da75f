/*
 * Koin factory that wraps the scope's `UserDataSource` in a new `UserRepositoryWrapper`. Any
 * parameters passed by the caller are ignored.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SingleProviderFactory : (Scope, ParametersHolder) -> UserRepositoryWrapper {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): UserRepositoryWrapper {
        return UserRepositoryWrapper(
            scope.get<UserDataSource>()
        )
    }
}
