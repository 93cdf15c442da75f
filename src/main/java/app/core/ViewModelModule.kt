/*
 * A top-level Koin module. `viewModel` definitions are kept per `ViewModelStore`, while the
 * `factory` entries build a new instance on every request. Definitions with a destructured
 * parameter, such as `CampaignType` or a campaign id, expect the caller to pass that value at
 * injection.
 */
package app.core

import androidx.fragment.app.Fragment
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import ru.evsarix.evsarix.models.campaigns.CampaignType
import ru.evsarix.evsarix.models.campaigns.CampaignUiModel
import org.koin.dsl.module

/**
 * The view models of the main activity and the splash.
 */
val viewModelModule = module {
    viewModel { MainViewModel(get(), get(), get(), get(), get(), get()) }
    viewModel { SecondaryViewModel(get()) }
    viewModel { SizeChartViewModel(get()) }
    // Campaigns and receipts.
    factory { ActivatePromoCodeUseCase(get(), get(), get()) }
    // The injected type becomes the second constructor argument and decides which fetch `onCreate`
    // starts.
    viewModel { (type: CampaignType) -> CampaignListViewModel(get(), type, get(), get()) }
    factory { (fragment: Fragment) -> CampaignAnalytics(fragment) }
    // Gets the Context registered with Koin, not an Activity.
    viewModel { PermissionViewModel(androidContext()) }
    viewModel { ScannerViewModel(get(), get(), get()) }
    // The campaign id passed at injection becomes the second constructor argument.
    viewModel { (campaignId: Int) -> QrCodeManualEnterViewModel(get(), campaignId, get()) }
    factory { (fragment: Fragment) -> QrCodeRouter(fragment) }
    viewModel { MapViewModel(androidContext()) }
    factory { FragmentWrapperFactory2(this, it) as FragmentPagerDelegateContract }
    // The pickup point map.
    viewModel { PickupPointsViewModel(get(), get(), get()) }
    viewModel { SelectionViewModel() }
}
