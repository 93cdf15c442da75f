package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Фабрика [PromotionViewModel] с переданным идентификатором акции
 *
 */
object PromotionViewModelFactory : (Scope, ParametersHolder) -> PromotionViewModel {
    /**
     * The promotion id must be the first parameter, passed as Int.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = PromotionViewModel(
        dispatchers = scope.get(),
        promotionId = parameters.component1<Int>(),
        promotionsHolder = scope.get()
    )
}
