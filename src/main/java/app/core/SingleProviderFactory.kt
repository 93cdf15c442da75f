package app.core

import org.koin.core.parameter.DefinitionParameters
import app.core.Scope

/**
 * Wraps the data source in a repository wrapper; takes no definition parameters.
 */
object SingleProviderFactory : (Scope, DefinitionParameters) -> UserRepositoryWrapper {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): UserRepositoryWrapper {
        return UserRepositoryWrapper(
            scope.get<UserDataSource>()
        )
    }
}
