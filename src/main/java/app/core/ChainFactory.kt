package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * ChainFactory
 *
 * Single definition which creates [DeepLinkRouter].
 *
 * Contains:
 * - [CartDeepLinkHandler]
 * - [ProductUriResolver]
 * - [ShopUriResolver]
 * - [CollectionsUriResolver]
 * - [PromoUriResolver]
 * - [ItemsPathHandler]
 * - [FallbackUriResolver]
 *
 * @see DeepLinkRouter
 */
object ChainFactory : (Scope, ParametersHolder) -> DeepLinkRouter {
    /**
     * Handlers are kept in this order; the fallback resolver is passed separately, after the
     * array.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): DeepLinkRouter =
        DeepLinkRouter(
            arrayOf<DeepLinkHandler>(
                CartDeepLinkHandler(),
                ProductUriResolver(),
                ShopUriResolver(),
                CollectionsUriResolver(),
                PromoUriResolver(),
                ItemsPathHandler()
            ),
            FallbackUriResolver()
        )
}
