/*
 * Koin definition that builds a ReviewViewModel, resolving its dispatchers and its review-creation
 * use case from the scope by type.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
class DeliveryViewModelFactory : Function2<Scope, ParametersHolder, ReviewViewModel> {

    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): ReviewViewModel = ReviewViewModel(
        dispatchers = p1.get(),
        createReviewUseCase = p1.get()
    )
}
