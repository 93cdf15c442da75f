/*
 * A Koin factory that builds OnboardingViewModel2 from four dependencies, each resolved with
 * scope.get(), and ignores the parameters.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
object ProfileViewModelInitializer : (Scope, ParametersHolder) -> OnboardingViewModel2 {
    override fun invoke(scope: Scope, params: ParametersHolder): OnboardingViewModel2 = OnboardingViewModel2(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get()
    )
}
