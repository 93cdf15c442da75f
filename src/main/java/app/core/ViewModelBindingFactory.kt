package app.core

import app.core.es3
import app.core.hs3
import app.core.ks3
import app.core.ot3

object ViewModelBindingFactory : (ks3, es3) -> ApiService {
    override fun invoke(scope: ks3, parameters: es3): ApiService {
        val qualifier = hs3(ApiClientQualifier::class)
        // Looks up the ot3 qualified by ApiClientQualifier and asks it for an ApiService.
        return (scope.a(ot3::class, qualifier, null) as ot3).b(ApiService::class.java) as ApiService
    }
}
