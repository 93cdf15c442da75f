/*
 * Koin definition that builds a DadataRepositoryImpl from the CoroutineDispatchers and DadataApi
 * in the given scope and ignores the parameters.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda

object DadataRepositoryDefinition : Lambda<DadataRepositoryImpl>(2), (Scope, ParametersHolder) -> DadataRepositoryImpl {
    override fun invoke(scope: Scope, it: ParametersHolder): DadataRepositoryImpl {
        return DadataRepositoryImpl(
            scope.get<CoroutineDispatchers>(null, null),
            scope.get<DadataApi>(null, null)
        )
    }
}
