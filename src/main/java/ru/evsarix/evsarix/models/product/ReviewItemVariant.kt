/*
 * Carries a product variant's id, optional photo and name for a review screen through an Android
 * Parcel. createFromParcel must read in exactly the order writeToParcel writes: the id, a presence
 * flag, the photo's own fields only when the flag is nonzero, then the name.
 */
package ru.evsarix.evsarix.models.product

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.core.FavoriteProduct
import ru.evsarix.evsarix.models.PhotoUiModel

@Keep
data class ReviewItemVariant(
        val id: Int,
        val image: PhotoUiModel?,
        val name: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReviewItemVariant> = object : Parcelable.Creator<ReviewItemVariant> {
            override fun createFromParcel(parcel: Parcel): ReviewItemVariant = ReviewItemVariant(
                    parcel.readInt(),
                    when (parcel.readInt()) {
                        0 -> null
                        else -> PhotoUiModel.CREATOR.createFromParcel(parcel)
                    },
                    parcel.readString()!!
            )

            override fun newArray(size: Int): Array<out ReviewItemVariant?> = arrayOfNulls(size)
        }

        /**
         * Takes only the first photo, so a product with an empty photo list gives a null image.
         */
        fun fromItemVariant(itemVariant: FavoriteProduct): ReviewItemVariant {
            return ReviewItemVariant(
                    id = itemVariant.variantId,
                    image = itemVariant.photos.firstOrNull(),
                    name = itemVariant.name
            )
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeInt(id)

        if (image == null) {
            writeInt(0)
        } else {
            writeInt(1)
            image.writeToParcel(out, flags)
        }
        writeString(name)
    }
}
