/*
 * Registers Koin definitions for a set of view models and two interactor bundles. Each factory
 * entry builds a fresh instance on every resolution, while the singles at the end hand out one
 * shared instance per Koin container. Definitions receive the resolving scope and the caller's
 * parameters, and entries that destructure parameters require callers to supply them by position.
 * Lookups through get() run when an instance is requested, not when the module is declared.
 */
package app.core

import org.koin.dsl.module

/**
 * Fills the module: factory definitions for the screens, then two single definitions for the
 * interactors. Each entry is keyed by its type alone; the definition object builds the instance.
 */
val AppModule2 = module {
    factory<ScopedViewModel>(definition = ScopedViewModelDefinition)
    factory<VkAccessViewModel>(definition = VkAccessViewModelDefinition)
    factory<OrdersViewModel>(definition = OrderViewModelDefinition.instance)
    factory<PromoCodeViewModel>(definition = PromoCodeViewModelDefinition)
    factory<RegistrationViewModel>(definition = RegistrationViewModelDefinition)
    factory<LoginViewModel>(definition = LoginViewModelDefinition)
    factory<PasswordRestoreViewModel>(definition = PasswordRestoreViewModelDefinition)
    factory<QuestionnaireViewModel>(definition = QuestionnaireViewModelDefinition)
    // The lambda returns the cast type, so this entry is keyed under ProfileViewModel; the scope
    // and parameter holder pass straight to the factory class, and a result of another type fails
    // with ClassCastException at resolution.
    factory { SecondaryViewModelFactory(this, it) as ProfileViewModel }
    factory<ItemsViewModel>(definition = ItemsViewModelDefinition)
    factory<AccountBalanceViewModel>(definition = ViewModelDefinition)
    factory<ConfirmViewModel>(definition = ConfirmViewModelDefinition)
    factory<UserDetailsViewModel>(definition = ScreenViewModelFactory)
    factory<NewOrderDeliveryViewModel>(definition = NewOrderDeliveryViewModelDefinition)
    factory<SplashViewModel>(definition = ViewModelDefinition2)
    factory<GoldStatusViewModel>(definition = GoldStatusViewModelDefinition)
    factory<ProductViewModel2>(definition = ViewModelCreator.instance)
    // This constructor runs once, when the module block is evaluated, and that one definition
    // object serves every resolution.
    factory<ReviewViewModel>(definition = DeliveryViewModelFactory())
    // Keyed under ReceiptsViewModel through the cast, as with the profile entry.
    factory { OrderViewModelProvider(this, it) as ReceiptsViewModel }
    factory<FavoritesViewModel>(definition = FavoritesViewModelDefinition)
    factory<ScopedLoaderViewModel>(definition = ScopedLoaderViewModelDefinition)
    factory<CategoriesViewModel>(definition = CategoriesViewModelDefinition)
    factory { FeatureViewModelProvider(this, it) as CartViewModel }
    factory<ResultViewModel>(definition = ProfileViewModelFactory)
    factory<ProductViewModel>(definition = OrderViewModelFactory)
    factory<ReviewsViewModel>(definition = ReviewsViewModelDefinition)
    factory<OrderViewModel>(definition = OrderViewModelDefinition3)
    factory<NewOrderViewModel>(definition = NewOrderViewModelDefinition)
    // Parameters are destructured by position, so callers must pass parametersOf(campaign, type)
    // in that order; get() fills the first constructor argument from the container.
    factory { (campaign: ru.evsarix.evsarix.models.campaigns.CampaignUiModel, type: ru.evsarix.evsarix.models.campaigns.CampaignType) -> CampaignDetailsViewModel(get(), campaign, type) }
    // Needs exactly one Int parameter; each get() resolves by the constructor's declared parameter
    // type.
    factory { (campaignId: Int) -> CampaignPromoViewModel(get(), campaignId, get(), get()) }
    factory<PromotionViewModel>(definition = PromotionViewModelFactory)
    factory<BrandViewModel>(definition = BrandViewModelDefinition)
    factory<CollectionViewModel>(definition = CollectionViewModelDefinition)
    factory<SectionViewModel>(definition = SectionViewModelDefinition)
    // Five dependencies come from the container; the last argument is fixed at true for every
    // instance.
    factory { InAppUpdateViewModel(get(), get(), get(), get(), get(), true) }
    factory<NewOrderPaymentViewModel>(definition = NewOrderPaymentViewModelDefinition)
    factory<ConfirmationViewModel> { ConfirmationViewModel() }
    // The two interactor definitions are singles; each binds a nested Interactors type.
    single<ProductViewModel.Interactors>(definition = ScreenDependenciesFactory)
    // Created on first request, then shared by every consumer, unlike the factory-built view
    // models above.
    single<CartViewModel.Interactors>(definition = CartInteractorsDefinition)
}
