/*
 * Koin definition building a ProfileUseCase from the unqualified ContextRepository in scope;
 * definition parameters are ignored.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RepositoryFactory2: Function2<Scope, ParametersHolder, Any> {
    override fun invoke(factory: Scope, p2: ParametersHolder): Any {
        val profileUseCase: ProfileUseCase = ProfileUseCase(factory.get(ContextRepository::class, null, null))
        return profileUseCase
    }
}
