package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object ViewModelBindingFactory : (Scope, ParametersHolder) -> ApiService {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ApiService {
        val qualifier = TypeQualifier(ApiClientQualifier::class)
        // Looks up the Retrofit qualified by ApiClientQualifier and asks it for an ApiService.
        return (scope.get(Retrofit::class, qualifier, null) as Retrofit).create(ApiService::class.java) as ApiService
    }
}
