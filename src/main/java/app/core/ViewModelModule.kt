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
    viewModel<OrdersViewModel>(definition = OrderViewModelDefinition.instance)
    viewModel<NewOrderViewModel>(definition = NewOrderViewModelDefinition)
    viewModel<NewOrderPaymentViewModel>(definition = NewOrderPaymentViewModelDefinition)
    viewModel { ConfirmationViewModel() }
}
