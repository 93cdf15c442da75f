package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for OrderViewModel. Its six dependencies are resolved from the scope without
 * qualifiers, in constructor order.
 */
object FeatureViewModelProvider: Function2<Scope, ParametersHolder, Any> {
    override fun invoke(viewModel: Scope, p2: ParametersHolder): Any {
        val orderViewModel: Any = OrderViewModel(
            viewModel.get(SessionRepository::class, null, null),
            viewModel.get(CartRepository::class, null, null),
            viewModel.get(AnalyticsTracker::class, null, null),
            viewModel.get(UserRepository::class, null, null),
            viewModel.get(OrderViewModel.Interactors::class, null, null),
            viewModel.get(ResourceProvider::class, null, null)
        )
        return orderViewModel
    }
}
