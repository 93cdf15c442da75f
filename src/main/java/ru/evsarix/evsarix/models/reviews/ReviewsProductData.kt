/*
 * Bundles a product id, an optional rating and the reviewed variant for passing through a Parcel.
 * The variant is written inline by its own writeToParcel and read back by its CREATOR, so both
 * layouts form one continuous sequence.
 */
package ru.evsarix.evsarix.models.reviews

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import ru.evsarix.evsarix.models.product.ReviewItemVariant

@Keep
data class ReviewsProductData(
        val productId: Int,
        val productRating: Double?,
        val reviewItemVariant: ReviewItemVariant
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReviewsProductData> = object : Parcelable.Creator<ReviewsProductData> {
            override fun createFromParcel(parcel: Parcel): ReviewsProductData = ReviewsProductData(
                    productId = parcel.readInt(),
                    productRating = when (parcel.readInt()) {
                        0 -> null
                        else -> parcel.readDouble()
                    },
                    reviewItemVariant = ReviewItemVariant.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<ReviewsProductData?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeInt(productId)

        if (productRating == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(productRating)
        }
        // Written last because createFromParcel reads the variant after the rating.
        reviewItemVariant.writeToParcel(out, flags)
    }
}
