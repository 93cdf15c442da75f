/*
 * Adds a language header to each request that passes through the OkHttp client it is installed in.
 */
package app.core

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the language of the app's current configuration as `Accept-Language`.
 */
class ContextInterceptor(private val context: Context) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // Only the first locale of the configuration's list is sent, as a language tag such as
        // ru-RU; header() replaces any Accept-Language value the request already had.
        val locale = context.resources.configuration.locales[0]
        return chain.proceed(
            chain.request().newBuilder()
                .header("Accept-Language", locale.toLanguageTag())
                .build()
        )
    }
}
