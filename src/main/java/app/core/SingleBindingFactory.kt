/*
 * Koin definition that builds a BrandGroupProvider from the OnboardingLocalRepository resolved in
 * the given scope, with no qualifier and no parameters.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SingleBindingFactory : (Scope, ParametersHolder) -> BrandGroupProvider {
    override fun invoke(scope: Scope, parameters: ParametersHolder): BrandGroupProvider {
        return BrandGroupProvider(scope.get(OnboardingLocalRepository::class, null, null) as OnboardingLocalRepository)
    }
}
