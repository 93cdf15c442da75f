package app.core

import org.koin.core.parameter.ParametersHolder
import app.core.hs3
import app.core.ks3
import app.core.ot3

object ViewModelBindingFactory : (ks3, ParametersHolder) -> ApiService {
    override fun invoke(scope: ks3, parameters: ParametersHolder): ApiService {
        val qualifier = hs3(ApiClientQualifier::class)
        // Looks up the ot3 qualified by ApiClientQualifier and asks it for an ApiService.
        return (scope.a(ot3::class, qualifier, null) as ot3).b(ApiService::class.java) as ApiService
    }
}
