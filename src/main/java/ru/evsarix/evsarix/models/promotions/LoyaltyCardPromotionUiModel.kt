/*
 * Holds a loyalty card promotion's id, icon URL, name and description and passes them through an
 * Android Parcel as one int followed by three strings.
 */
package ru.evsarix.evsarix.models.promotions

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class LoyaltyCardPromotionUiModel(
        val id: Int,
        val iconUrl: String,
        val name: String,
        val description: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoyaltyCardPromotionUiModel> =
                object : Parcelable.Creator<LoyaltyCardPromotionUiModel> {
                    // Reads the strings back in write order (iconUrl, name, description); a null
                    // string from the parcel throws on the non-null assertion.
                    override fun createFromParcel(parcel: Parcel): LoyaltyCardPromotionUiModel =
                            LoyaltyCardPromotionUiModel(
                                    parcel.readInt(),
                                    parcel.readString()!!,
                                    parcel.readString()!!,
                                    parcel.readString()!!
                            )

                    override fun newArray(size: Int): Array<LoyaltyCardPromotionUiModel?> = arrayOfNulls(size)
                }
    }

    override fun describeContents(): Int = 0

    /**
     * The parcel stores no field names, so any change to this order must be matched in
     * createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeInt(id)
        writeString(iconUrl)
        writeString(name)
        writeString(description)
    }
}
