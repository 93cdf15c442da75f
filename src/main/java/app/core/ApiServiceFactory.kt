/*
 * Koin definition function that builds the CategoriesApi Retrofit service; invoke ignores its
 * parameters and reads the Retrofit from the scope, so that Retrofit must be registered before
 * this runs.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object ApiServiceFactory : Function2<Scope, ParametersHolder, CategoriesApi> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CategoriesApi {
        // Uses the Retrofit instance registered under the NetworkConfigs key.
        val service = scope.get<Retrofit>(TypeQualifier(NetworkConfigs::class), null)
        return service.create(CategoriesApi::class.java)
    }
}
