/*
 * Koin definition that creates a SplashViewModel from six scope-resolved dependencies:
 * dispatchers, splash navigation, the init-fetch and onboarding-shown use cases,
 * PreferencesHolder2 and a BooleanStateHolder. Definition parameters are ignored.
 */
package app.core

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
object ViewModelDefinition2 : Lambda<SplashViewModel>(2), Function2<Scope, ParametersHolder, SplashViewModel> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SplashViewModel {
        // Each lookup uses no qualifier and no parameters, so a missing declaration fails at the
        // moment the view model is created.
        return SplashViewModel(
            scope.get(CoroutineDispatchers::class, null, null) as CoroutineDispatchers,
            scope.get(SplashNavigation::class, null, null) as SplashNavigation,
            scope.get(FetchInitUseCase::class, null, null) as FetchInitUseCase,
            scope.get(PreferencesHolder2::class, null, null) as PreferencesHolder2,
            scope.get(IsOnboardingShownUseCase::class, null, null) as IsOnboardingShownUseCase,
            scope.get(BooleanStateHolder::class, null, null) as BooleanStateHolder
        )
    }
}
