package app.core

import org.koin.dsl.module

object UseCaseModule {
    val module = module {
        factory { FetchInitUseCase(get(), get()) }
        factory { IsOnboardingShownUseCase(get()) }
        factory { ProfileUseCase(get()) }
        factory { SavedUserIdFlow(get()) }
        factory { CanRequestInAppUpdateUseCase(get()) }
        factory<ContextService>(definition = ContextServiceFactory)
        factory<InitializeUserUseCase>(definition = InitializeUserUseCaseDefinition)
        factory<LoginUseCase>(definition = LoginUseCaseDefinition)
        factory<VkLoginUseCase>(definition = VkLoginUseCaseDefinition)
        factory<FacebookLoginUseCase>(definition = FacebookLoginUseCaseDefinition)
        factory { SetOnboardingShownUseCase(get()) }
        factory<GetViewedProductsUseCase>(definition = GetViewedProductsUseCaseFactory)
        factory<AuthService>(definition = SaveProductViewUseCaseFactory)
    }
}
