package app.core

import android.os.Parcel
import android.os.Parcelable

/**
 * A product colour: its hex code (a colour string such as "#FF0000") and its name.
 */
data class ColorUiModel(
    val hex: String,
    val name: String
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(hex)
        dest.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ColorUiModel> {
            // The fields are read in the order writeToParcel wrote them, hex then name; changing
            // one order without the other swaps them.
            override fun createFromParcel(source: Parcel) =
                ColorUiModel(source.readString()!!, source.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<ColorUiModel?>(size)
        }
    }
}
