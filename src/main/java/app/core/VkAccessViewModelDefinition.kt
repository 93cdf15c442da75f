package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition that creates a new VkAccessViewModel with no dependencies, ignoring the scope
 * and parameters.
 */
object VkAccessViewModelDefinition : Function2<Scope, ParametersHolder, VkAccessViewModel> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): VkAccessViewModel = VkAccessViewModel()
}
