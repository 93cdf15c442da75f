package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the section screen's navigation for the fragment passed as the first parameter.
 */
object SectionRouterFactory : (Scope, ParametersHolder) -> SectionRouter {
    /**
     * The first Koin parameter must be the fragment; nothing is looked up in the scope.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): SectionRouter =
        SectionRouter(params.component1())
}
