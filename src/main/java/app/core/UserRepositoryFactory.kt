/*
 * Koin definition that builds UserRepositoryImpl, resolving each of its four constructor arguments
 * by type from the calling scope.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object UserRepositoryFactory : Function2<Scope, ParametersHolder, UserRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): UserRepository = UserRepositoryImpl(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get<LogoutDatabaseCleaner>()
    )
}
