package app.core

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sets the `Accept: application/json` header on every request, replacing any existing value
 */
internal class AcceptJsonInterceptor : Interceptor {
    /**
     * header() replaces rather than appends, so exactly one Accept value is sent even if the
     * caller set one.
     */
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        return chain.proceed(
            request.newBuilder()
                .header("Accept", "application/json")
                .build()
        )
    }
}
