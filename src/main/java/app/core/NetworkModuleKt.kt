package app.core

import android.content.Context
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.Date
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

/**
 * The backend's converter: Moshi with the backend's ISO 8601 dates. Models whose generated adapter
 * is not in the build are read by KotlinJsonAdapterFactory (moshi-kotlin) from their @Json names.
 */
internal fun createMoshiConverter(): Converter.Factory =
    MoshiConverterFactory.create(
        Moshi.Builder()
            .add(Date::class.java, IsoDateJsonAdapter())
            .add(KotlinJsonAdapterFactory())
            .build()
    )

/**
 * The delivery and suggestion APIs' converter ("converter_gson"): their models are plain data classes
 * whose camelCase properties are snake_case in JSON.
 */
internal fun createGsonConverter(): Converter.Factory =
    GsonConverterFactory.create(
        GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .create()
    )
