/*
 * Koin factory that builds a CampaignsRepository from two dependencies resolved from the scope
 * without qualifiers or parameters.
 */
package app.core

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object CollectionsRepositoryDefinition : Function2<Scope, ParametersHolder, CampaignsRepository> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = CampaignsRepository(scope.get(null, null), scope.get(null, null))
}
