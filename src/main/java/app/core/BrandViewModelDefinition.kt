package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the brand page view model for the brand id passed as the first parameter.
 */
object BrandViewModelDefinition : (Scope, ParametersHolder) -> BrandViewModel {
    /**
     * The brand id is the first parameter; navigation and holder are new per view model.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): BrandViewModel =
        BrandViewModel(scope.get(), params.component1(), BrandNavigation(), BrandsHolder(scope.get()))
}
