/*
 * Holds one brand record that Moshi builds from JSON and that Android can pass through a Parcel.
 * writeToParcel writes the five fields in declaration order, and CREATOR reads them back in that
 * same order, so the two must change together.
 */
package ru.evsarix.evsarix.network.evsarix.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class  Brand(@Json(name = "id") val id: Int,
             @Json(name = "name") val name: String,
             @Json(name = "description") val description: String?,
             @Json(name = "logo_url") val logoUrl: String,
             @Json(name = "logo_thumb_url") val logoThumbUrl: String) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(id)
            writeString(name)
            writeString(description)
            writeString(logoUrl)
            writeString(logoThumbUrl)
        }

    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<Brand> = object : Parcelable.Creator<Brand> {
            override fun createFromParcel(source: Parcel): Brand {
                // The !! on name, logoUrl and logoThumbUrl throws NullPointerException if the
                // parcel held null in that slot; only description may come back null.
                return Brand(source.readInt(), source.readString()!!, source.readString(), source.readString()!!, source.readString()!!)
            }

            override fun newArray(size: Int): Array<out Brand?> {
                return arrayOfNulls(size)
            }
        }
    }
}
