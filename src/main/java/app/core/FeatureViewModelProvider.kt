package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for CartViewModel. Its six dependencies are resolved from the scope without
 * qualifiers, in constructor order.
 */
object FeatureViewModelProvider: Function2<Scope, ParametersHolder, Any> {
    override fun invoke(viewModel: Scope, p2: ParametersHolder): Any {
        val cartViewModel: Any = CartViewModel(
            viewModel.get(CoroutineDispatchers::class, null, null),
            viewModel.get(Analytics::class, null, null),
            viewModel.get(CartNavigation::class, null, null),
            viewModel.get(CartService::class, null, null),
            viewModel.get(CartViewModel.Interactors::class, null, null),
            viewModel.get(ResourceProvider::class, null, null)
        )
        return cartViewModel
    }
}
