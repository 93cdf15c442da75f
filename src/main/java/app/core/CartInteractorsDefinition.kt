package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for the cart's use cases, each resolved from the scope in constructor order.
 */
object CartInteractorsDefinition : (Scope, ParametersHolder) -> CartViewModel.Interactors {
    /**
     * Ten dependencies resolved by type; their order must match the Interactors constructor.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CartViewModel.Interactors =
        CartViewModel.Interactors(
            scope.get(), scope.get(), scope.get(), scope.get(), scope.get(),
            scope.get(), scope.get(), scope.get(), scope.get(), scope.get()
        )
}
