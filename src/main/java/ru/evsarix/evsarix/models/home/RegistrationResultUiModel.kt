/*
 * Carries a registration bonus and an optional promo-code value through a Parcel, encoding the
 * nullable value as a presence flag that CREATOR reads back.
 */
package ru.evsarix.evsarix.models.home

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class RegistrationResultUiModel(
    val bonus: Int,
    val promoCodeValue: Int? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(bonus)
        // Presence flag, followed by the value when there is one
        if (promoCodeValue == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(promoCodeValue)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RegistrationResultUiModel> = object : Parcelable.Creator<RegistrationResultUiModel> {
            override fun createFromParcel(parcel: Parcel): RegistrationResultUiModel = RegistrationResultUiModel(
                bonus = parcel.readInt(),
                promoCodeValue = if (parcel.readInt() == 0) null else parcel.readInt()
            )
            override fun newArray(size: Int): Array<RegistrationResultUiModel?> = arrayOfNulls(size)
        }
    }
}
