package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * ChainFactory
 *
 * Single definition which creates the app-link [HostRouter].
 *
 * Contains:
 * - [CartDeepLinkHandler]
 * - [GoldDeepLink]
 * - [SectionsUriParser]
 * - [CollectionsUriResolver]
 * - [ItemsPathHandler]
 * - [FallbackUriResolver]
 *
 * @see HostRouter
 */
object ChainFactory : (Scope, ParametersHolder) -> AppLinkHandler {
    /**
     * Handlers are kept in this order; the fallback resolver is passed separately, after the
     * array.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): AppLinkHandler =
        HostRouter(
            *arrayOf<DeepLinkHandler>(
                CartDeepLinkHandler(),
                GoldDeepLink(),
                SectionsUriParser(),
                CollectionsUriResolver(),
                ItemsPathHandler()
            ),
            fallback = FallbackUriResolver()
        )
}
