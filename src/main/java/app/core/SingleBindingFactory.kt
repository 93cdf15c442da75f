package app.core

import app.core.es3
import app.core.ks3

object SingleBindingFactory : (ks3, es3) -> BrandGroupProvider {
    override fun invoke(scope: ks3, parameters: es3): BrandGroupProvider {
        // Resolves BrandGroupSource from scope with no qualifier and wraps it.
        return BrandGroupProvider(scope.a(BrandGroupSource::class, null, null) as BrandGroupSource)
    }
}
