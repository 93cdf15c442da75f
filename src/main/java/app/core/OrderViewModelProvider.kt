/*
 * Koin factory that builds a ReceiptsViewModel from the scope's CoroutineDispatchers and
 * ReceiptApi, ignoring the parameters.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object OrderViewModelProvider : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = ReceiptsViewModel(
        scope.get(CoroutineDispatchers::class, null, null),
        scope.get(ReceiptApi::class, null, null)
    )
}
