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
        // The product page (J17), its reviews and likes (J21, J22).
        factory { AddFavoriteProductUseCase(get(), get()) }
        factory<AuthService>(definition = SaveProductViewUseCaseFactory)
        factory { DislikeReviewUseCase(get()) }
        factory { CreateReviewUseCase(get()) }
        factory { ItemVariantReviewStateUseCase(get()) }
        factory { UserRepositoryHolder(get()) }
    }
}
