/*
 * Wraps one required success_content string read from JSON, and is Parcelable so it can go into
 * Android Bundles.
 */
package ru.evsarix.evsarix.network.evsarix.model.promo_code

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class PromoCodePromotion(
    @Json(name = "success_content") val successContent: String
) : Parcelable
