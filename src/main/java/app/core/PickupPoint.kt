/*
 * Pickup point data that is passed through a Parcel. writeToParcel and the Parcel constructor must
 * handle the same fields in the same order, with an int marker that says whether coordinates
 * follow.
 */
package app.core

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class PickupPoint(
    val uuid: String,
    val name: String?,
    val address: String?,
    val location: String?,
    val phone: String?,
    val workTime: String?,
    val placeCode: String?,
    val latLng: GeoPoint?,
    val estimatedDeliveryDate: Date?,
    val dateInterval: String,
    val deliveryProviderCode: String
) : Parcelable {

    /**
     * The !! reads throw NullPointerException if uuid, dateInterval or deliveryProviderCode come
     * back null, which fails the whole unparcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else GeoPoint.CREATOR.createFromParcel(parcel),
        parcel.readSerializable() as Date?,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        parcel.writeString(name)
        parcel.writeString(address)
        parcel.writeString(location)
        parcel.writeString(phone)
        parcel.writeString(workTime)
        parcel.writeString(placeCode)
        // For a non-null point it writes 1 and then the point's own fields; for null it writes
        // only 0. The constructor reads this marker before deciding whether to build a GeoPoint.
        latLng
            ?.let {
                parcel.writeInt(1)
                latLng.writeToParcel(parcel, flags)
            } ?: parcel.writeInt(0)
        // The date goes through Java serialization, so a null date comes back as null.
        parcel.writeSerializable(estimatedDeliveryDate)
        parcel.writeString(dateInterval)
        parcel.writeString(deliveryProviderCode)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PickupPoint> {
        override fun createFromParcel(parcel: Parcel): PickupPoint = PickupPoint(parcel)
        override fun newArray(size: Int): Array<PickupPoint?> = arrayOfNulls(size)
    }

}
