package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object ViewModelBindingFactory : (Scope, ParametersHolder) -> CategoriesApi {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CategoriesApi {
        val qualifier = TypeQualifier(NetworkConfigs::class)
        // Looks up the Retrofit qualified by NetworkConfigs and asks it for an CategoriesApi.
        return (scope.get(Retrofit::class, qualifier, null) as Retrofit).create(CategoriesApi::class.java) as CategoriesApi
    }
}
