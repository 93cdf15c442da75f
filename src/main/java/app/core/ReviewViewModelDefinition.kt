package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for [ReviewViewModel]; both dependencies come from the scope.
 */
object ReviewViewModelDefinition : (Scope, ParametersHolder) -> ReviewViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = ReviewViewModel(
        dispatchers = scope.get(),
        createReviewUseCase = scope.get()
    )
}
