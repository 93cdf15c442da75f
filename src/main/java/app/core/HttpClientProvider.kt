/*
 * Supplies a shared OkHttpClient. The default provider builds it lazily with fixed timeouts and
 * redirect following, and caches it in a volatile field. configure replaces the cached client with
 * a rebuilt copy.
 */
package app.core

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

/**
 * HttpClientProvider
 *
 * Provides [OkHttpClient] to clients.
 *
 * @see OkHttpClient
 */
abstract class HttpClientProvider {

    abstract val client: OkHttpClient

    abstract fun configure(configurator: ClientConfigurator)

    interface ClientConfigurator

    /**
     * HttpClientProvider by default
     *
     * @see OkHttpClient
     */
    class DefaultHttpClientProvider : HttpClientProvider() {

        @Volatile
        private var cachedClient: OkHttpClient? = null

        override val client: OkHttpClient
            get() {
                if (cachedClient == null) {
                    cachedClient = OkHttpClient.Builder()
                        .apply {
                            connectTimeout(20, TimeUnit.SECONDS)
                            readTimeout(30, TimeUnit.SECONDS)
                            writeTimeout(20, TimeUnit.SECONDS)
                            followRedirects(true)
                            followSslRedirects(true)
                        }
                        .build()
                }

                return cachedClient!!
            }

        override fun configure(configurator: ClientConfigurator) {
            // Reading client first makes sure a default client exists, so configure can run before
            // any get. The configurator must be a BuilderConfigurator, or the cast throws
            // ClassCastException.
            cachedClient = client.newBuilder()
                .apply {
                    (configurator as BuilderConfigurator).configure(this)
                }
                .build()
        }
    }
}
