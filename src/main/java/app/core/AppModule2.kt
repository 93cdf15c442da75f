package app.core

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The screens' view models, each built fresh on every lookup, then the two interactor singles.
 * Each entry is keyed by its type alone (no qualifier); the definition object bound to a type is
 * what builds it, so a definition whose name differs from its type is still the one used.
 */
val AppModule2 = module {
    viewModel<DeliveryViewModel>(definition = ViewModelFactory)
    viewModel<ScopedViewModel>(definition = ScopedViewModelDefinition)
    viewModel<SessionViewModel>(definition = SessionViewModelDefinition)
    viewModel<VkAccessViewModel>(definition = VkAccessViewModelDefinition)
    viewModel<ProductsViewModel>(definition = OrderViewModelDefinition)
    viewModel<PromoCodeViewModel>(definition = PromoCodeViewModelDefinition)
    viewModel<RegistrationViewModel>(definition = RegistrationViewModelDefinition)
    viewModel<LoginViewModel>(definition = LoginViewModelDefinition)
    viewModel<ProfileViewModel>(definition = SecondaryViewModelFactory)
    viewModel<OrderViewModel2>(definition = OrderViewModelDefinition2)
    viewModel<ItemsViewModel>(definition = ItemsViewModelDefinition)
    viewModel<AccountBalanceViewModel>(definition = ViewModelDefinition)
    viewModel<ConfirmViewModel>(definition = ConfirmViewModelDefinition)
    viewModel<SettingsViewModel>(definition = SettingsViewModelDefinition)
    viewModel<UserDetailsViewModel>(definition = ScreenViewModelFactory)
    viewModel<NewOrderDeliveryViewModel>(definition = NewOrderDeliveryViewModelDefinition)
    viewModel<ReceiptDetailsViewModel>(definition = ReceiptDetailsViewModelDefinition)
    viewModel<OrderHistoryViewModel>(definition = OrderHistoryViewModelDefinition)
    viewModel<SplashViewModel>(definition = ViewModelDefinition2)
    viewModel<GoldStatusViewModel>(definition = GoldStatusViewModelDefinition)
    viewModel<OrderPreviewViewModel>(definition = OrderPreviewViewModelDefinition)
    viewModel<ProductViewModel2>(definition = ViewModelCreator)
    viewModel<ReviewViewModel>(definition = ReviewViewModelDefinition)
    viewModel<ContextHolder>(definition = ContextHolderDefinition)
    viewModel<ReceiptsViewModel>(definition = ReceiptsViewModelDefinition)
    viewModel<FavoritesViewModel>(definition = FavoritesViewModelDefinition)
    viewModel<ScopedLoaderViewModel>(definition = ScopedLoaderViewModelDefinition)
    viewModel<CategoriesViewModel>(definition = CategoriesViewModelDefinition)
    viewModel<CartViewModel>(definition = FeatureViewModelProvider)
    viewModel<ResultViewModel>(definition = ProfileViewModelFactory)
    viewModel<DispatcherScopedUseCase>(definition = DispatcherScopedUseCaseDefinition)
    viewModel<AuthViewModel>(definition = AuthViewModelDefinition)
    viewModel<ProductViewModel>(definition = OrderViewModelFactory)
    viewModel<ReviewsViewModel>(definition = ReviewsViewModelDefinition)
    viewModel<OrderViewModel>(definition = OrderViewModelDefinition3)
    viewModel<NewOrderViewModel>(definition = NewOrderViewModelDefinition)
    viewModel<CampaignDetailsViewModel>(definition = CampaignDetailsViewModelDefinition)
    viewModel<CampaignFiltersViewModel>(definition = CampaignFiltersViewModelDefinition)
    viewModel<CampaignPromoViewModel>(definition = CampaignViewModelFactory)
    viewModel<SearchViewModel>(definition = SearchViewModelDefinition)
    viewModel<NotificationsViewModel>(definition = NotificationsViewModelDefinition)
    viewModel<AddressViewModel>(definition = CampaignViewModelDefinition)
    viewModel<PaymentViewModel>(definition = PromotionViewModelFactory)
    viewModel<BrandViewModel>(definition = BrandViewModelDefinition)
    viewModel<InAppUpdateViewModel>(definition = InAppUpdateViewModelDefinition)
    single<ProductViewModel.Interactors>(definition = ScreenDependenciesFactory)
    single<CartViewModel.Interactors>(definition = CartInteractorsDefinition)
}
