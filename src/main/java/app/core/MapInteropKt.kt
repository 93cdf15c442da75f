package app.core

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.RemoteException
import android.text.Annotation
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.graphics.createBitmap
import androidx.core.graphics.scale

import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.huawei.hms.maps.CameraUpdate
import com.huawei.hms.maps.CameraUpdateFactory
import com.huawei.hms.maps.model.BitmapDescriptorFactory
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.squareup.moshi.JsonDataException

import java.util.Date
import java.util.HashMap

import retrofit2.HttpException

import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.library.map.EvsarixMapView

/**
 * Obtain a [android.graphics.Bitmap] of specific [drawableResId] from [Map] or create one backed by
 * [Drawable] obtained using [context].
 *
 * @param[drawableResId] Resource identifier of required image
 * @return Cached [Bitmap] or newly created one
 */
fun MutableMap<Int, Bitmap>.getOrCreateBitmap(
    @DrawableRes drawableResId: Int,
    context: Context,
): Bitmap {
    // A cached bitmap is returned as is; one entry is kept per resource id, and a later call with
    // a different context still gets the first bitmap.
    return get(drawableResId) ?: run {
        // A resource that resolves to no drawable throws here, and nothing is cached for it.
        val drawable = context.getDrawableCompat(drawableResId)!!
        val width = drawable.intrinsicWidth
        val height = drawable.intrinsicHeight
        val bitmap = if (drawable is BitmapDrawable) {
            // Both sizes were read from this same drawable, so this comparison is never true and
            // the cached bitmap is the drawable's own bitmap, not a copy.
            if (width != drawable.intrinsicWidth || height != drawable.intrinsicHeight) {
                drawable.bitmap.scale(width, height)
            } else {
                drawable.bitmap
            }
        } else {
            // The drawable's bounds are saved and put back after drawing, so a drawable shared
            // elsewhere keeps its layout once it has been rendered into the cache bitmap.
            val oldBounds = drawable.bounds
            val oldLeft = oldBounds.left
            val oldTop = oldBounds.top
            val oldRight = oldBounds.right
            val oldBottom = oldBounds.bottom
            createBitmap(width, height).apply {
                drawable.setBounds(0, 0, width, height)
                drawable.draw(Canvas(this))
                drawable.setBounds(oldLeft, oldTop, oldRight, oldBottom)
            }
        }
        set(drawableResId, bitmap)
        bitmap
    }
}

@get:ColorRes
val PromoInfo.promoColor: Int
    get() = when (promoType) {
        "item_of_the_week" -> R.color.blue_500
        "fixed_price_item", "sale_item" -> R.color.red_900
        else -> R.color.gray_700
    }

val PromoInfo.promoTypeString: Int
    @StringRes get() = when (promoType) {
        "sale_item" -> R.string.promo_product_type_item_sale
        "item_of_the_week" -> R.string.promo_product_type_item_of_the_week
        "fixed_price_item" -> R.string.promo_product__type_item_fixed_price
        else -> R.string.common_empty
    }

fun ErrorState.hasErrorCode(code: Int): Boolean {
    return this is ErrorState.CodedError && this.code == code
}

fun PromoInfo.isSpecialPromoProduct(): Boolean {
    // Both conditions must hold: the product must be flagged as a promo and its type must be one
    // of the special types.
    return isPromoProduct && promoType in SpecialPromoTypes.all
}

fun PromoInfo.isPromoActive(): Boolean {
    val promoType = promoType
    val promoStartsAt = promoStartsAt
    val promoEndsAt = promoEndsAt
    // A promo with any missing field counts as inactive. Both bounds are inclusive, so a promo is
    // still active at the exact millisecond of its end time.
    if (promoType == null || promoStartsAt == null || promoEndsAt == null) {
        return false
    }
    val now = Date().time
    return promoType.isNotBlank()
            && promoStartsAt.time <= now
            && promoEndsAt.time >= now
}

fun List<String>.joinWithNewlines(separator: String = "\n"): String {
    return joinToString(separator = separator, transform = { it })
}

suspend inline fun <T> buildResult(
    noinline call: suspend () -> T,
    block: NetworkRequestBuilder<T>.() -> Unit
): T {
    // The block only configures the builder; the call runs once, inside execute, after
    // configuration is done.
    val builder = NetworkRequestBuilder(call)
    builder.block()
    return builder.execute()
}

/**
 * Saves [EvsarixMapView]'s state to provided [outState] under `map_view_key` key.
 */
fun EvsarixMapView.saveMapViewState(outState: Bundle) {
    // The map delegate writes into its own child bundle, kept under one key so its entries cannot
    // collide with the host's state; an absent delegate still stores an empty bundle.
    val mapBundle = Bundle()
    mapDelegate?.onSaveInstanceState(mapBundle)
    outState.putBundle("map_view_key", mapBundle)
}

/**
 * Apply specific annotations (textColor, clickable actions, size (absolute, sp), text style, text family)
 * @param[id] resource identifier of string
 * @param[clickActions] clickable actions keyed by annotation value (automatically applied movement method if not empty)
 * @param[params] values for placeholders
 */
fun TextView.setAnnotatedText(
    @StringRes id: Int,
    clickActions: HashMap<Int, ClickAction> = hashMapOf(),
    params: HashMap<String, CharSequence>? = null
) {
    // The movement method is needed for clickable spans to receive taps; it is set only when there
    // are actions to route.
    if (clickActions.isNotEmpty()) {
        movementMethod = LinkMovementMethod.getInstance()
    }
    val text = context.getText(id)
    val spannableText = SpannableStringBuilder(SpannedString(text))
    // The annotations are collected before the placeholders are replaced; the builder moves their
    // ranges along with each replace, so the styles below still cover the intended text.
    val spans = spannableText.getSpans(0, spannableText.length, Annotation::class.java)
    if (!params.isNullOrEmpty()) {
        params.entries.forEach { entry ->
            "{${entry.key}}".let { placeholder ->
                if (spannableText.contains(placeholder)) {
                    // Only the first occurrence of each placeholder is replaced; for example "{n}
                    // of {n}" with n = 3 becomes "3 of {n}".
                    val index = spannableText.indexOf(placeholder)
                    spannableText.replace(index, index + placeholder.length, entry.value)
                }
            }
        }
    }
    if (spans != null) {
        for (span in spans) {
            when (span.key) {
                "text_color" -> spannableText.setSpan(
                    ForegroundColorSpan(Color.parseColor(span.value)),
                    spannableText.getSpanStart(span),
                    spannableText.getSpanEnd(span),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                "clickable" -> clickActions[span.value.toIntOrNull()]?.let {
                    spannableText.setSpan(
                        ActionClickableSpan(it),
                        spannableText.getSpanStart(span),
                        spannableText.getSpanEnd(span),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                "src" -> {
                    val drawable: Drawable? = context.getDrawable(
                        context.resources.getIdentifier(
                            span.value,
                            null,
                            context.packageName
                        )
                    )
                    if (drawable != null) {
                        val originalW = drawable.intrinsicWidth
                        val originalH = drawable.intrinsicHeight
                        val textHeight = textSize.toInt()
                        // The image is shrunk to the text size but never enlarged. For example, a
                        // 48x24 drawable with 16 px text gives height 16 and width 2.0 * 16 = 32.
                        val aspectRatio: Float = originalW.toFloat() / originalH.toFloat()
                        val newHeight = originalH.coerceAtMost(textHeight)
                        val newWidth = aspectRatio * newHeight
                        drawable.setBounds(0, 0, newWidth.toInt(), newHeight)
                        spannableText.setSpan(
                            CenteredImageSpan(drawable),
                            spannableText.getSpanStart(span),
                            spannableText.getSpanEnd(span),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }

                "size" -> spannableText.setSpan(
                    AbsoluteSizeSpan(
                        (span.value.toInt() * Resources.getSystem().displayMetrics.scaledDensity).toInt()
                    ),
                    spannableText.getSpanStart(span),
                    spannableText.getSpanEnd(span),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                "style" -> spannableText.setSpan(
                    StyleSpan(
                        when (span.value) {
                            "bold" -> Typeface.BOLD
                            "italic" -> Typeface.ITALIC
                            "bold_italic" -> Typeface.BOLD_ITALIC
                            else -> Typeface.NORMAL
                        }
                    ),
                    spannableText.getSpanStart(span),
                    spannableText.getSpanEnd(span),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                "font_family" -> spannableText.setSpan(
                    TypefaceSpan(span.value),
                    spannableText.getSpanStart(span),
                    spannableText.getSpanEnd(span),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                else -> Unit
            }
        }
    }
    setText(SpannedString.valueOf(spannableText))
}

fun Bitmap.toGoogleBitmapDescriptor(): BitmapDescriptor {
    return com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(this)
}

fun CameraUpdate2.toGoogleCameraUpdate(): com.google.android.gms.maps.CameraUpdate? {
    return when (this) {
        // RemoteException from the map factory is checked, so it is rethrown as the unchecked
        // runtime wrapper for callers that declare nothing.
        CameraUpdate2.ZoomIn -> try {
            com.google.android.gms.maps.CameraUpdateFactory.zoomIn()
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }

        CameraUpdate2.ZoomOut -> try {
            com.google.android.gms.maps.CameraUpdateFactory.zoomOut()
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }

        is CameraUpdate2.ZoomTo -> try {
            com.google.android.gms.maps.CameraUpdateFactory.zoomTo(this.zoom)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }

        is CameraUpdate2.NewLatLng -> try {
            com.google.android.gms.maps.CameraUpdateFactory.newLatLng(
                checkNotNull(this.latLng.googleLatLng()) { "latLng must not be null" }
            )
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }

        is CameraUpdate2.NewLatLngZoom -> this@toGoogleCameraUpdate.zoom?.let { zoom ->
            try {
                com.google.android.gms.maps.CameraUpdateFactory.newCameraPosition(
                    checkNotNull(
                        com.google.android.gms.maps.model.CameraPosition(
                            (latLng ?: DEFAULT_LAT_LNG).googleLatLng(), zoom, 0f, 0f
                        )
                    ) { "cameraPosition must not be null" }
                )
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }
    }
}

fun CameraUpdate2.toHuaweiCameraUpdate(): CameraUpdate? {
    return when (this) {
        CameraUpdate2.ZoomIn -> CameraUpdateFactory.zoomIn()
        CameraUpdate2.ZoomOut -> CameraUpdateFactory.zoomOut()
        is CameraUpdate2.ZoomTo -> CameraUpdateFactory.zoomTo(this.zoom)
        is CameraUpdate2.NewLatLng -> CameraUpdateFactory.newLatLng(
            this.latLng.huaweiLatLng()
        )

        is CameraUpdate2.NewLatLngZoom -> this@toHuaweiCameraUpdate.zoom?.let {
            CameraUpdateFactory.newCameraPosition(
                com.huawei.hms.maps.model.CameraPosition.fromLatLngZoom(
                    (latLng ?: DEFAULT_LAT_LNG).huaweiLatLng(), it
                )
            )
        }
    }
}

fun Bitmap.toHuaweiBitmapDescriptor(): com.huawei.hms.maps.model.BitmapDescriptor {
    return BitmapDescriptorFactory.fromBitmap(this)
}

fun MapLatLng.googleLatLng(): com.google.android.gms.maps.model.LatLng {
    return com.google.android.gms.maps.model.LatLng(latitude, longitude)
}

fun MapLatLng.huaweiLatLng(): com.huawei.hms.maps.model.LatLng {
    return com.huawei.hms.maps.model.LatLng(latitude, longitude)
}

fun com.google.android.gms.maps.model.LatLng.asCommonLatLng(): MapLatLng {
    return MapLatLng(latitude, longitude)
}

fun com.huawei.hms.maps.model.LatLng.asCommonLatLng(): MapLatLng {
    return MapLatLng(latitude, longitude)
}
