package app.core

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds `Authorization: <scheme> <token>` while the provider has a token.
 */
class AuthorizationInterceptor(
    private val tokenProvider: TokenProvider,
    private val scheme: String = "Bearer"
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // The token is read on every request, so a new or removed token takes effect at once. With
        // no token, the request goes out unchanged.
        val token = tokenProvider.token ?: return chain.proceed(chain.request())
        return chain.proceed(chain.request().newBuilder().addAuthorizationHeader(token, scheme).build())
    }
}
