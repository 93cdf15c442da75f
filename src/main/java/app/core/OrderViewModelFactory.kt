/*
 * Builds a `ProductViewModel` for Koin. It takes the product id from the caller's parameters and
 * resolves the other dependencies from the scope.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object OrderViewModelFactory : (Scope, ParametersHolder) -> ProductViewModel {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): ProductViewModel {
        // The first parameter must be an `Int`, the product id.
        val productId = params.component1<Int>()
        // Dependencies are resolved in this order before being passed to the constructor
        val dispatchers = scope.get<CoroutineDispatchers>()
        val navigator = scope.get<ProductNavigator>()
        val productHelper = scope.get<ProductHelper>()
        val analytics = scope.get<Analytics>()
        val interactors = scope.get<ProductViewModel.Interactors>()
        // The argument order must match the constructor: id, the fixed `-1`, dispatchers,
        // navigator, helper, interactors, analytics.
        return ProductViewModel(
            productId,
            -1,
            dispatchers,
            navigator,
            productHelper,
            interactors,
            analytics
        )
    }
}
