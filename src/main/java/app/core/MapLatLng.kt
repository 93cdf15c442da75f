/*
 * A latitude/longitude pair that can be sent in a Parcel; GeoPoint is another name for it.
 */
package app.core

import android.os.Parcel
import android.os.Parcelable

public data class MapLatLng(public val latitude: Double, public val longitude: Double) : Parcelable {

    /**
     * Latitude is written before longitude, and createFromParcel reads them in that same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
    }

    override fun describeContents(): Int = 0

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Parcelable requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MapLatLng> = object : Parcelable.Creator<MapLatLng> {
            // Arguments are evaluated left to right, so the first double read becomes the
            // latitude.
            override fun createFromParcel(parcel: Parcel): MapLatLng = MapLatLng(parcel.readDouble(), parcel.readDouble())
            override fun newArray(size: Int): Array<MapLatLng?> = arrayOfNulls(size)
        }
    }
}

/** A point on the map as the delivery models carry it. */
typealias GeoPoint = MapLatLng
