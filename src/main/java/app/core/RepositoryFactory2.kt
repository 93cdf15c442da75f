package app.core

import org.koin.core.parameter.DefinitionParameters
import app.core.Scope

/**
 * Koin definition for ProfileUseCase, backed by a ContextRepository from the scope.
 */
object RepositoryFactory2: Function2<Scope, DefinitionParameters, Any> {
    override fun invoke(factory: Scope, p2: DefinitionParameters): Any {
        val profileUseCase: ProfileUseCase = ProfileUseCase(factory.get(ContextRepository::class, null, null))
        return profileUseCase
    }
}
