package app.core

import app.core.Scope
import app.core.es3

/**
 * Dependency definition; both constructor arguments are resolved from the scope without qualifier
 * or parameters.
 */
object CollectionsRepositoryDefinition : Function2<Scope, es3, CampaignsRepository> {
    override fun invoke(
        scope: Scope,
        parameters: es3
    ) = CampaignsRepository(scope.get(null, null), scope.get(null, null))
}
