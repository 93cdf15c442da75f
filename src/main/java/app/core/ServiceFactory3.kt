package app.core

import org.koin.core.parameter.DefinitionParameters
import app.core.Scope

/**
 * Builds a PromotionsHolder around the repository; no definition parameters are read.
 */
object ServiceFactory3 : (Scope, DefinitionParameters) -> PromotionsHolder {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): PromotionsHolder {
        return PromotionsHolder(
            scope.get<PromotionsRepository>()
        )
    }
}
