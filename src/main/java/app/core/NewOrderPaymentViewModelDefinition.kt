package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds NewOrderPaymentViewModel; the shared checkout state comes as the first parameter.
 */
object NewOrderPaymentViewModelDefinition : Function2<Scope, ParametersHolder, NewOrderPaymentViewModel> {
    /**
     * The repository is wrapped here, so each view model gets its own OrderRepositoryWrapper.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): NewOrderPaymentViewModel =
        NewOrderPaymentViewModel(scope.get(), parameters.get(), OrderRepositoryWrapper(scope.get()), scope.get())
}
