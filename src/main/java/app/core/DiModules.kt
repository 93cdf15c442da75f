package app.core

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

object DiModules {

    /**
     * single entries are shared instances; factory entries create a new instance on each lookup.
     */
    val appModule = module {
        viewModel { BrandGroupProvider() }
        viewModel { OnboardingViewModel2() }
        viewModel { OnboardingViewModel() }
        single { ProductsRepository() }
        single { ReviewsRepository() }
        factory { CategoryViewModel() }
        // Bound to the interface so callers resolve DataSourceProvider, not the concrete class.
        factory<DataSourceProvider> { DefaultDataSourceProvider() }
        factory { LegacyViewModel() }
    }
}
