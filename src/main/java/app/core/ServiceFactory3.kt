/*
 * Koin factory that builds a `PromotionsHolder` from the scope's `PromotionsRepository`. Any
 * parameters passed by the caller are ignored.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ServiceFactory3 : (Scope, ParametersHolder) -> PromotionsHolder {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): PromotionsHolder {
        return PromotionsHolder(
            scope.get<PromotionsRepository>()
        )
    }
}
