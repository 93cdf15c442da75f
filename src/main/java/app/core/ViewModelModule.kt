package app.core

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The view models of the main activity and the splash.
 */
val viewModelModule = module {
    viewModel { MainViewModel(get(), get(), get(), get(), get(), get()) }
    viewModel { SecondaryViewModel(get()) }
    viewModel { VkAccessViewModel() }
    viewModel { InAppUpdateViewModel(get(), get(), get(), get(), get(), true) }
    viewModel<SplashViewModel>(definition = ViewModelDefinition2)
    // Onboarding, sign-up, log-in, password restore and the questionnaire (J5-J10).
    viewModel<LoginViewModel>(definition = LoginViewModelDefinition)
    viewModel<RegistrationViewModel>(definition = RegistrationViewModelDefinition)
    viewModel<PasswordRestoreViewModel>(definition = PasswordRestoreViewModelDefinition)
    viewModel<QuestionnaireViewModel>(definition = QuestionnaireViewModelDefinition)
    viewModel { OnboardingBrandsViewModel(get(), get(), get(), get()) }
    viewModel { OnboardingViewModel(get(), get(), get(), get()) }
    viewModel { OnboardingViewModel2(get(), get(), get(), get()) }
    viewModel { SecondaryViewModelFactory(this, it) as ProfileViewModel }
    viewModel<AccountBalanceViewModel>(definition = ViewModelDefinition)
    viewModel<ConfirmViewModel>(definition = ConfirmViewModelDefinition)
    viewModel<UserDetailsViewModel>(definition = ScreenViewModelFactory)
    viewModel<CategoriesViewModel>(definition = CategoriesViewModelDefinition)
    viewModel<ScopedLoaderViewModel>(definition = ScopedLoaderViewModelDefinition)
    viewModel { SizeChartViewModel(get()) }
    viewModel<OrdersViewModel>(definition = OrderViewModelDefinition.instance)
    viewModel<NewOrderViewModel>(definition = NewOrderViewModelDefinition)
    viewModel<NewOrderPaymentViewModel>(definition = NewOrderPaymentViewModelDefinition)
    viewModel { ConfirmationViewModel() }
    // The cart, and the results other screens hand back to it (J23, J24).
    viewModel { FeatureViewModelProvider(this, it) as CartViewModel }
    viewModel<ResultViewModel>(definition = ProfileViewModelFactory)
    viewModel<PromotionViewModel>(definition = PromotionViewModelFactory)
    // The product page and its reviews (J17, J21, J22).
    viewModel<ProductViewModel>(definition = OrderViewModelFactory)
    viewModel<ReviewsViewModel>(definition = ReviewsViewModelDefinition)
    viewModel<ReviewViewModel>(definition = ReviewViewModelDefinition)
    // The pickup point map (J26).
    viewModel { PickupPointsViewModel(get(), get(), get()) }
    viewModel { SelectionViewModel() }
    viewModel<NewOrderDeliveryViewModel>(definition = NewOrderDeliveryViewModelDefinition)
    viewModel<OrderViewModel>(definition = OrderViewModelDefinition3)
}
