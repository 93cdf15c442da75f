package app.core

import android.content.Context
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Converter
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

internal fun createClientBuilder(context: Context): OkHttpClient.Builder =
    OkHttpClient.Builder().apply {

        connectTimeout(60, TimeUnit.SECONDS)
        readTimeout(60, TimeUnit.SECONDS)
        writeTimeout(60, TimeUnit.SECONDS)

        // This caps the total at 64 concurrent requests. The per-host limit keeps OkHttp's
        // default.
        val dispatcher = Dispatcher().apply { maxRequests = 64 }
        dispatcher(dispatcher)

        // Application interceptors run in the order they are added.
        addInterceptor(ContextInterceptor(context))

        val logInterceptor = HttpLoggingInterceptor()
        // With level NONE, the interceptor stays in the chain but logs nothing.
        logInterceptor.level = HttpLoggingInterceptor.Level.NONE
        addInterceptor(logInterceptor)

        addInterceptor(AcceptJsonInterceptor())
        addInterceptor(ApiInterceptor())
    }

/**
 * baseUrl throws unless url parses as an HTTP(S) URL whose path ends in '/'.
 */
internal fun createRetrofit(client: OkHttpClient, converter: Converter.Factory, url: String) =
    Retrofit.Builder()
        .client(client)
        .addConverterFactory(converter)
        .baseUrl(url)
        .build()
