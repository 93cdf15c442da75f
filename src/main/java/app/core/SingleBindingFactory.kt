package app.core

import org.koin.core.parameter.ParametersHolder
import app.core.ks3

object SingleBindingFactory : (ks3, ParametersHolder) -> BrandGroupProvider {
    override fun invoke(scope: ks3, parameters: ParametersHolder): BrandGroupProvider {
        // Resolves BrandGroupSource from scope with no qualifier and wraps it.
        return BrandGroupProvider(scope.a(BrandGroupSource::class, null, null) as BrandGroupSource)
    }
}
