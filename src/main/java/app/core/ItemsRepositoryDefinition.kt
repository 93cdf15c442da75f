/*
 * A Koin definition that builds a SessionRepository, resolving all three constructor arguments
 * from the scope by type; params is ignored.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
object ItemsRepositoryDefinition : Function2<Scope, ParametersHolder, SessionRepository> {

    override fun invoke(scope: Scope, params: ParametersHolder): SessionRepository =
        SessionRepository(
            scope.get(),
            scope.get(),
            scope.get()
        )
}
