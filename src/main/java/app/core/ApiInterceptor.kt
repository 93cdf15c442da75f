package app.core

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Marks every request as coming from the Android app (`X-Platform: android`).
 */
class ApiInterceptor : Interceptor {
    /**
     * header() replaces any X-Platform value already set instead of adding a second one.
     */
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("X-Platform", "android").build())
}
