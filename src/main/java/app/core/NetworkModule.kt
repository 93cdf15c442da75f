/*
 * Koin module for the network clients. The main backend has one Retrofit, keyed by the
 * NetworkConfigs type qualifier; the search and receipt APIs are created from it. Delivery and
 * address suggestions get clients of their own. Each client builder is made from the Android
 * context, and only the main and delivery clients add authorization and version header
 * interceptors.
 */
package app.core

import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.TypeQualifier
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * The backend: the Retrofit of its base URL (ServerSettings), signed with the user's token.
 */
object NetworkModule {
    val module = module {
        // The qualifier is what the API singles below use to fetch this Retrofit rather than any
        // other Retrofit definition.
        single<Retrofit>(TypeQualifier(NetworkConfigs::class)) {
            val contextRepository = get<ContextRepository>()
            // Receives a reference to the token property, not the token's value at build time.
            val client = createClientBuilder(androidContext())
                .addInterceptor(AuthorizationInterceptor(TokenProviders.FromReference(contextRepository::evsarixToken)))
                .addInterceptor(HeaderInterceptor(17))
                .build()
            createRetrofit(client, createMoshiConverter(), ServerSettings.backendUrl)
        }
        // The definition function is ApiServiceFactory itself.
        single<CategoriesApi>(definition = ApiServiceFactory)
        single<SearchApi> { get<Retrofit>(TypeQualifier(NetworkConfigs::class)).create(SearchApi::class.java) }
        single<ReceiptApi> { get<Retrofit>(TypeQualifier(NetworkConfigs::class)).create(ReceiptApi::class.java) }
        // The delivery API: its host and token (from init) come with DeliveryApiFactory's config.
        single<DeliveryApi> { parameters ->
            val config = DeliveryApiFactory(this, parameters)
            // Being a single, this is built once, so only the parameters of the first request
            // decide its host, token and version.
            val client = createClientBuilder(androidContext())
                .addInterceptor(AuthorizationInterceptor(config.tokenProvider))
                .addInterceptor(HeaderInterceptor(config.apiVersion))
                .build()
            // Gson here, while the main backend uses Moshi.
            createRetrofit(client, createGsonConverter(), config.serviceUrl).create(DeliveryApi::class.java)
        }
        // Address suggestions.
        single<DadataApi> {
            // No interceptors, so these requests carry no user token.
            createRetrofit(createClientBuilder(androidContext()).build(), createGsonConverter(), ServerSettings.dadataUrl)
                .create(DadataApi::class.java)
        }
    }
}
