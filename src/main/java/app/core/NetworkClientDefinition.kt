package app.core

import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope
object NetworkClientDefinition : Function2<Scope, DefinitionParams, HttpClient> {

    override fun invoke(scope: Scope, params: DefinitionParams): HttpClient {
        val context = scope.androidContext()
        // The authorization interceptor is the one registered under the NetworkConfigs qualifier.
        val authorizationInterceptor = scope.get<Interceptor2>(ClassQualifier(NetworkConfigs::class))
        val userAgent = UserAgentFactory.create()
        // The API version comes from the injected ServiceConfig and is passed to
        // HeaderInterceptor.
        val apiVersion = scope.get<NetworkConfigs.ServiceConfig>().apiVersion
        return HttpClient(
            NetworkModule.createClientBuilder(context = context)
                .setHttpCache(context)
                .addInterceptor(authorizationInterceptor)
                .addInterceptor(UserAgentInterceptor(userAgent = userAgent))
                .addInterceptor(ConfigurableInterceptor())
                .addInterceptor(HeaderInterceptor(apiVersion = apiVersion))
        )
    }

}
