/*
 * Campaign kind that parcels itself as its constant name and is restored with valueOf.
 */
package ru.evsarix.evsarix.models.campaigns

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
enum class CampaignType : Parcelable {
    QR_CODE, PROMO_CODE;

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.name)
    }

    companion object CREATOR : Parcelable.Creator<CampaignType> {

        /**
         * valueOf throws IllegalArgumentException if the stored name matches no constant, for
         * example after a constant is renamed.
         */
        override fun createFromParcel(parcel: Parcel): CampaignType =
            valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<CampaignType?> =
            arrayOfNulls(size)
    }
}
