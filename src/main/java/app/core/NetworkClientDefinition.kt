/*
 * Koin definition that builds the OkHttp client from the scope. It takes the Android context, the
 * interceptor qualified by NetworkConfigs, a generated user agent and the configured API version,
 * then adds interceptors to a base builder that has an HTTP cache.
 */
package app.core

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope
object NetworkClientDefinition : Function2<Scope, ParametersHolder, OkHttpClient> {

    override fun invoke(scope: Scope, params: ParametersHolder): OkHttpClient {
        val context = scope.androidContext()
        val authorizationInterceptor = scope.get<Interceptor>(TypeQualifier(NetworkConfigs::class))
        val userAgent = UserAgentFactory.create()
        val apiVersion = scope.get<NetworkConfigs.ServiceConfig>().apiVersion
        // OkHttp runs application interceptors in the order they are added, so the authorization
        // interceptor runs first and the header interceptor runs last.
        return NetworkModule.createClientBuilder(context = context)
                .setHttpCache(context)
                .addInterceptor(authorizationInterceptor)
                .addInterceptor(UserAgentInterceptor(userAgent = userAgent))
                .addInterceptor(ConfigurableInterceptor())
                .addInterceptor(HeaderInterceptor(apiVersion = apiVersion))
                .build()
    }

}
