/*
 * Koin factory for PromotionsRepositoryImpl. It resolves dispatchers, api and viewedPromotionsDao
 * from the scope by type and ignores the passed parameters.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
object ServiceFactory7 : (Scope, ParametersHolder) -> PromotionsRepositoryImpl {

    override fun invoke(scope: Scope, holder: ParametersHolder) = PromotionsRepositoryImpl(
        dispatchers = scope.get(),
        api = scope.get(),
        viewedPromotionsDao = scope.get()
    )
}
