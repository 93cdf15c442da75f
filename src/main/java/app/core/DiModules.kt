/*
 * Declares the app's Koin module: singletons for shared services and the onboarding repository,
 * view models built from injected dependencies, and factories giving a fresh navigator, use case
 * and category view model per lookup.
 */
package app.core

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

object DiModules {

    val appModule = module {
        single(definition = SingleBindingFactory)
        viewModel(definition = ProfileViewModelInitializer)
        viewModel { OnboardingViewModel(get(), get(), get(), get()) }
        viewModel { OnboardingBrandsViewModel(get(), get(), get(), get()) }
        single { OnboardingLocalRepository() }
        factory<OnboardingNavigation> { OnboardingNavigator() }
        factory { SetOnboardingShownUseCase(get()) }
        factory<CategoryViewModel>(definition = CategoryViewModelDefinition)
    }
}
