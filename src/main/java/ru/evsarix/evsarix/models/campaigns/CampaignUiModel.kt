/*
 * Campaign display model used as a ListItem and passed through a Parcel. writeToParcel writes all
 * fifteen fields in a fixed order. CREATOR reads them back in exactly that order, so adding or
 * moving a field means changing both places at the same position. The dates travel as Serializable
 * objects. The nullable thumbnail URLs and the instruction list may be null in the parcel. All
 * other strings must be non-null.
 */
package ru.evsarix.evsarix.models.campaigns

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.core.ListItem
import java.util.Date

/**
 * Данные о кампании
 */
@Keep
data class CampaignUiModel(
    /** ID кампании */
    val id: Int,
    /** Название кампании */
    val name: String,
    /** Описание кампании */
    val description: String,
    /** URL-адрес логотипа оригинального изображения */
    val logoUrl: String,
    /** URL-адрес логотипа миниатюры изображения кампании */
    val logoThumbUrl: String?,
    /** URL-адрес оригинального изображения кампании */
    val imageUrl: String,
    /** URL-адрес миниатюры изображения кампании */
    val imageThumbUrl: String?,
    /** URL-адрес сайта */
    val url: String,
    /** Дата начала кампании */
    val startsAt: Date,
    /** Дата окончания кампании */
    val endsAt: Date,
    /** Время жизни чека */
    val receiptLifetime: Int,
    /** Название местоположения */
    val location: String,
    /** Ссылка местоположения */
    val locationLink: String,
    /** Количество баллов */
    val pointsCount: Int,
    /** Пункты инструкции об участии в кампании */
    val instructionSteps: List<String>?,
) : ListItem, Parcelable {

    /**
     * Adds a fixed prefix to the numeric id, so a campaign with id 42 gets the list id
     * "ITEM_CAMPAIGN42".
     */
    override fun getId(): Any = ID + id

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeInt(id)
            writeString(name)
            writeString(description)
            writeString(logoUrl)
            writeString(logoThumbUrl)
            writeString(imageUrl)
            writeString(imageThumbUrl)
            writeString(url)
            // The dates are written as Serializable objects, and createFromParcel casts them back
            // to Date.
            writeSerializable(startsAt)
            writeSerializable(endsAt)
            writeInt(receiptLifetime)
            writeString(location)
            writeString(locationLink)
            writeInt(pointsCount)
            // A null list is written as length -1, and createStringArrayList turns it back into
            // null.
            writeStringList(instructionSteps)
        }
    }

    companion object CREATOR : Parcelable.Creator<CampaignUiModel> {
        private const val ID = "ITEM_CAMPAIGN"

        override fun createFromParcel(parcel: Parcel): CampaignUiModel {
            // The order of these reads must match writeToParcel exactly. Each !! throws
            // NullPointerException if a null was stored where a non-null string is expected.
            return CampaignUiModel(
                id = parcel.readInt(),
                name = parcel.readString()!!,
                description = parcel.readString()!!,
                logoUrl = parcel.readString()!!,
                logoThumbUrl = parcel.readString(),
                imageUrl = parcel.readString()!!,
                imageThumbUrl = parcel.readString(),
                url = parcel.readString()!!,
                startsAt = parcel.readSerializable() as Date,
                endsAt = parcel.readSerializable() as Date,
                receiptLifetime = parcel.readInt(),
                location = parcel.readString()!!,
                locationLink = parcel.readString()!!,
                pointsCount = parcel.readInt(),
                instructionSteps = parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<CampaignUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
