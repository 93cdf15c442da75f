package app.core

import org.koin.dsl.module

/**
 * Fills the module: factory definitions for the screens, then two single definitions for the
 * interactors. Each entry is keyed by its type alone; the definition object builds the instance.
 */
val AppModule2 = module {
    factory<DeliveryViewModel>(definition = ViewModelFactory)
    factory<ScopedViewModel>(definition = ScopedViewModelDefinition)
    factory<SessionViewModel>(definition = SessionViewModelDefinition)
    factory<VkAccessViewModel>(definition = VkAccessViewModelDefinition)
    factory<OrdersViewModel>(definition = OrderViewModelDefinition.instance)
    factory<PromoCodeViewModel>(definition = PromoCodeViewModelDefinition)
    factory<RegistrationViewModel>(definition = RegistrationViewModelDefinition)
    factory<LoginViewModel>(definition = LoginViewModelDefinition)
    factory<PasswordRestoreViewModel>(definition = PasswordRestoreViewModelDefinition)
    factory<QuestionnaireViewModel>(definition = QuestionnaireViewModelDefinition)
    factory<ProfileViewModel>(definition = SecondaryViewModelFactory)
    factory<OrderViewModel2>(definition = OrderViewModelDefinition2)
    factory<ItemsViewModel>(definition = ItemsViewModelDefinition)
    factory<AccountBalanceViewModel>(definition = ViewModelDefinition)
    factory<ConfirmViewModel>(definition = ConfirmViewModelDefinition)
    factory<SettingsViewModel>(definition = SettingsViewModelDefinition)
    factory<UserDetailsViewModel>(definition = ScreenViewModelFactory)
    factory<NewOrderDeliveryViewModel>(definition = NewOrderDeliveryViewModelDefinition)
    factory<ReceiptDetailsViewModel>(definition = ReceiptDetailsViewModelDefinition)
    factory<OrderHistoryViewModel>(definition = OrderHistoryViewModelDefinition)
    factory<SplashViewModel>(definition = ViewModelDefinition2)
    factory<GoldStatusViewModel>(definition = GoldStatusViewModelDefinition)
    factory<OrderPreviewViewModel>(definition = OrderPreviewViewModelDefinition)
    factory<ProductViewModel2>(definition = ViewModelCreator)
    factory<ReviewViewModel>(definition = ReviewViewModelDefinition)
    factory<ContextHolder>(definition = ContextHolderDefinition)
    factory<ReceiptsViewModel>(definition = ReceiptsViewModelDefinition)
    factory<FavoritesViewModel>(definition = FavoritesViewModelDefinition)
    factory<ScopedLoaderViewModel>(definition = ScopedLoaderViewModelDefinition)
    factory<CategoriesViewModel>(definition = CategoriesViewModelDefinition)
    factory<CartViewModel>(definition = FeatureViewModelProvider)
    factory<ResultViewModel>(definition = ProfileViewModelFactory)
    factory<DispatcherScopedUseCase>(definition = DispatcherScopedUseCaseDefinition)
    factory<AuthViewModel>(definition = AuthViewModelDefinition)
    factory<ProductViewModel>(definition = OrderViewModelFactory)
    factory<ReviewsViewModel>(definition = ReviewsViewModelDefinition)
    factory<OrderViewModel>(definition = OrderViewModelDefinition3)
    factory<NewOrderViewModel>(definition = NewOrderViewModelDefinition)
    factory<CampaignDetailsViewModel>(definition = CampaignDetailsViewModelDefinition)
    factory<CampaignFiltersViewModel>(definition = CampaignFiltersViewModelDefinition)
    factory<CampaignPromoViewModel>(definition = CampaignViewModelFactory)
    factory<SearchViewModel>(definition = SearchViewModelDefinition)
    factory<NotificationsViewModel>(definition = NotificationsViewModelDefinition)
    factory<AddressViewModel>(definition = CampaignViewModelDefinition)
    factory<PaymentViewModel>(definition = PromotionViewModelFactory)
    factory<BrandViewModel>(definition = BrandViewModelDefinition)
    factory<CollectionViewModel>(definition = CollectionViewModelDefinition)
    factory<SectionViewModel>(definition = SectionViewModelDefinition)
    factory<InAppUpdateViewModel>(definition = InAppUpdateViewModelDefinition)
    factory<NewOrderPaymentViewModel>(definition = NewOrderPaymentViewModelDefinition)
    factory<ConfirmationViewModel> { ConfirmationViewModel() }
    // The two interactor definitions are singles; each binds a nested Interactors type.
    single<ProductViewModel.Interactors>(definition = ScreenDependenciesFactory)
    single<CartViewModel.Interactors>(definition = CartInteractorsDefinition)
}
