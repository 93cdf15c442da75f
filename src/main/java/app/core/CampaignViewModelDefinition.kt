/*
 * Koin definition that builds a CampaignViewModel. It uses the scope's CoroutineDispatchers and
 * ReceiptApi, plus a campaign id passed in as a definition parameter.
 */
package app.core

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
object CampaignViewModelDefinition : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        // The campaign id is taken from the first parameter supplied with the definition.
        val (campaignId: Int) = parametersHolder
        return CampaignViewModel(
            scope.get(CoroutineDispatchers::class, null, null) as CoroutineDispatchers,
            scope.get(ReceiptApi::class, null, null) as ReceiptApi,
            campaignId
        )
    }
}
