/*
 * Photo display model that can be a ListItem in lists and can be passed through a Parcel as its
 * two URLs, written and read in the same order.
 */
package ru.evsarix.evsarix.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.core.ListItem

/**
 * Модель данных для отображения фотографии.
 *
 * @property imageUrl URL-адрес оригинального изображения
 * @property imageThumbUrl URL-адрес миниатюры изображения
 */
@Keep
data class PhotoUiModel(
    val imageUrl: String,
    val imageThumbUrl: String? = null,
) : ListItem, Parcelable {

    /**
     * The data-class hashCode depends on both URLs, so two photos with equal URLs get the same id.
     */
    override fun getId(): Any = hashCode()

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(imageUrl)
        out.writeString(imageThumbUrl)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PhotoUiModel> {

        /**
         * Reads in the same order as writeToParcel. The !! throws if the parcel held null for
         * imageUrl.
         */
        override fun createFromParcel(parcel: Parcel): PhotoUiModel =
            PhotoUiModel(
                parcel.readString()!!,
                parcel.readString()
            )

        override fun newArray(size: Int): Array<PhotoUiModel?> =
            arrayOfNulls(size)
    }
}
