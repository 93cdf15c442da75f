/*
 * Standalone helpers for several areas: picking a suggestion mapper, setting an OkHttp header and
 * disk cache, looking up the Gson converter in Koin, tinting a colour drawable, and routing
 * Facebook login outcomes to a FacebookAuthCallback.
 */
package app.core

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import com.facebook.FacebookException
import java.io.File
import kotlin.reflect.KFunction1
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.data.model.ui.order.PlaceUiModel
import ru.evsarix.evsarix.network.dadata.model.Suggestion
import com.facebook.login.LoginResult
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.Request
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Converter
import com.github.ajalt.timberkt.d

fun createPlaceSource(placeType: PlaceType): KFunction1<Suggestion, PlaceUiModel> = when (placeType) {
    is PlaceType.Locality -> PlacesMapper::mapLocality
    is PlaceType.Street -> PlacesMapper::mapStreet
    is PlaceType.House -> PlacesMapper::mapHouse
}

/**
 * A null token gives the header value "<scheme> null". The builder is returned for chaining.
 */
fun Request.Builder.addAuthorizationHeader(token: String?, scheme: String): Request.Builder {
    addHeader("Authorization", "$scheme $token")
    return this
}

/**
 * The disk cache is capped at 10 * 1024 * 1024 = 10,485,760 bytes, in a network folder under the
 * app cache directory.
 */
fun OkHttpClient.Builder.setHttpCache(context: Context): OkHttpClient.Builder {
    return cache(Cache(
        File("${context.cacheDir.path}/network"), 10L * 1024 * 1024
    ))
}

fun Scope.provideGsonConverter(): Converter.Factory {
    val qualifier = named("converter_gson")
    return get(Converter.Factory::class, qualifier, null) as Converter.Factory
}

/**
 * mutate keeps the tint from spreading to other users of the same drawable. parseColor throws
 * IllegalArgumentException for an unparsable string, even when context is null.
 */
fun tintedColorDrawable(context: Context?, color: String): Drawable? {
    val drawable: Drawable? = context?.getDrawableCompat(R.drawable.ic_product_color)?.mutate()
    val parsedColor = Color.parseColor(color)
    drawable?.setTint(parsedColor)
    return drawable
}

fun FacebookAuthCallback.onFacebookSuccess(result: LoginResult?) {
    d { "Facebook access token = <hidden>" }
    val token = result?.accessToken?.token

    // A null result, a null access token or an empty token string all lead to onAuthFailed.
    if (token.isNullOrEmpty()) {
        onAuthFailed()
    } else {
        onTokenReceived(result?.accessToken?.token!!)
    }
}

fun FacebookAuthCallback.onFacebookError(e: FacebookException?) {
    d { "Error = ${e?.localizedMessage}" }
    onAuthFailed()
}

/**
 * Cancellation only logs, and neither callback method is called.
 */
fun FacebookAuthCallback.onFacebookCancel() {
    d { "Facebook authentication is canceled" }
}
