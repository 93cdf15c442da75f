/*
 * A closed set of destinations that can travel through a Parcel: a receipt status message with an
 * optional title, or a deep-link Uri. Each case writes its fields in writeToParcel and reads them
 * back in its CREATOR, so the field order in the two must stay the same.
 */
package app.core

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

sealed class NavigationTarget {
    data class ReceiptStatus(val title: String?, val body: String) : NavigationTarget(), Parcelable {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ReceiptStatus> {
                override fun createFromParcel(parcel: Parcel): ReceiptStatus {
                    // Reads title then body, the order writeToParcel writes them. The !! relies on
                    // body having been written from a non-null String.
                    return ReceiptStatus(parcel.readString(), parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<ReceiptStatus?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(title)
            out.writeString(body)
        }
    }

    data class DeepLink(val uri: Uri) : NavigationTarget(), Parcelable {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<DeepLink> {
                override fun createFromParcel(parcel: Parcel): DeepLink {
                    // Reads the Uri written by writeParcelable, passing this class's class loader
                    // to resolve its type.
                    return DeepLink(parcel.readParcelable(DeepLink::class.java.classLoader)!!)
                }

                override fun newArray(size: Int): Array<DeepLink?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(uri, flags)
        }
    }
}
