/*
 * Adds an API-Version header set to apiVersion on each outgoing request that lacks one, and leaves
 * a header the caller already set unchanged.
 */
package app.core

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor(val apiVersion: Int) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val builder = original.newBuilder()
        if (!original.headers.names().contains("API-Version")) {
            val value = apiVersion.toString()
            builder.header("API-Version", value)
        }

        return chain.proceed(builder.build())
    }
}
