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
import app.core.bm3
import app.core.dm3
import app.core.ks3
import app.core.nc0
import app.core.vp2
import app.core.xs3
import app.core.zk3

fun createPlaceSource(placeType: PlaceType): KFunction1<Suggestion, PlaceUiModel> = when (placeType) {
    is PlaceType.Locality -> PlacesMapper::mapLocality
    is PlaceType.Street -> PlacesMapper::mapStreet
    is PlaceType.House -> PlacesMapper::mapHouse
}

fun dm3.a.addAuthorizationHeader(token: String?, scheme: String): dm3.a {
    // A null token is written as the text "null", for example "Bearer null".
    b("Authorization", "$scheme $token")
    return this
}

fun bm3.a.setHttpCache(context: Context) {
    k = zk3(
        File("${context.cacheDir.path}/network"), 10L * 1024 * 1024
    )
}

fun ks3.provideGsonConverter(): xs3.a {
    val qualifier = vp2.J0("converter_gson")
    return a(xs3.a::class, qualifier, null) as xs3.a
}

fun tintedColorDrawable(context: Context?, color: String): Drawable? {
    // mutate() stops the tint from reaching other users of the shared drawable.
    val drawable: Drawable? = context?.getDrawableCompat(R.drawable.ic_product_color)?.mutate()
    // Color.parseColor throws IllegalArgumentException for a malformed string, even when context
    // is null.
    val parsedColor = Color.parseColor(color)
    drawable?.setTint(parsedColor)
    return drawable
}

fun FacebookAuthCallback.onFacebookSuccess(result: nc0?) {
    logDebug { "Facebook access token = <hidden>" }
    val token = result?.a?.i

    // A null or empty token counts as a failed login.
    if (token.isNullOrEmpty()) {
        onAuthFailed()
    } else {
        onTokenReceived(result?.a?.i!!)
    }
}

fun FacebookAuthCallback.onFacebookError(e: FacebookException?) {
    logDebug { "Error = ${e?.localizedMessage}" }
    onAuthFailed()
}

fun FacebookAuthCallback.onFacebookCancel() {
    // Cancelling does not call onAuthFailed.
    logDebug { "Facebook authentication is canceled" }
}
