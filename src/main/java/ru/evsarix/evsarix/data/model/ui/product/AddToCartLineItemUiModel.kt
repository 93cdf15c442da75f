/*
 * Describes a product variant to add to the cart, built from a cart line item or restored from a
 * Parcel. Its promo fields satisfy PromoInfo, so the promo helpers from app.core supply the
 * colour, name and active and limited checks. writeToParcel and CREATOR must handle the fields in
 * the same order.
 */
package ru.evsarix.evsarix.data.model.ui.product

import android.os.Parcel
import android.os.Parcelable
import app.core.PromoInfo
import app.core.promoColor
import app.core.promoTypeString
import app.core.isPromoActive
import app.core.isSpecialPromoProduct
import java.util.Date
import ru.evsarix.evsarix.data.model.ui.cart.LineItemUiModel
import ru.evsarix.evsarix.models.PhotoUiModel

data class AddToCartLineItemUiModel(
    val id: Int,
    val itemName: String,
    val image: PhotoUiModel?,
    var quantity: Int,
    val quantityInStock: Int,
    var limitedItemsAvailableQuantity: Int = 0,
    val price: Int,
    val discountThreshold: Int,
    override val promoType: String?,
    override val promoStartsAt: Date?,
    override val promoEndsAt: Date?,
    var isGift: Boolean,
    val oldPrice: Int,
) : Parcelable, PromoInfo {

    /**
     * Computed on each read from the promo type and dates via isPromoActive, so it is not stored
     * in the parcel.
     */
    override val isPromoProduct: Boolean
        get() = isPromoActive()

    fun getPromoTypeColor(): Int {
        return this.promoColor
    }

    fun getPromoTypeName(): Int {
        return this.promoTypeString
    }

    fun isLimitedItem(): Boolean {
        return this.isSpecialPromoProduct()
    }

    /**
     * The write order must match createFromParcel exactly; a field added or moved on one side only
     * shifts every later read. Dates go through writeSerializable so null values survive, and
     * isGift is written as 1 or 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(itemName)
        out.writeParcelable(image, flags)
        out.writeInt(quantity)
        out.writeInt(quantityInStock)
        out.writeInt(limitedItemsAvailableQuantity)
        out.writeInt(price)
        out.writeInt(discountThreshold)
        out.writeString(promoType)
        out.writeSerializable(promoStartsAt)
        out.writeSerializable(promoEndsAt)
        out.writeInt(if (isGift) 1 else 0)
        out.writeInt(oldPrice)
    }

    override fun describeContents(): Int = 0

    companion object {
        /**
         * Takes the variant id, not a line item id, and the first photo, or null when there are
         * none. oldPrice is set to the current price, isGift to false and
         * limitedItemsAvailableQuantity to 0.
         */
        fun fromLineItemUiModel(lineItem: LineItemUiModel): AddToCartLineItemUiModel {
            val itemVariant = lineItem.itemVariant
            return AddToCartLineItemUiModel(
                id = itemVariant.variantId,
                itemName = lineItem.itemName,
                image = itemVariant.photos.firstOrNull(),
                quantity = lineItem.quantity,
                quantityInStock = lineItem.itemVariant.quantityInStock,
                limitedItemsAvailableQuantity = 0,
                price = itemVariant.price,
                discountThreshold = itemVariant.getActiveDiscountThreshold(),
                promoType = itemVariant.promoType,
                promoStartsAt = itemVariant.promoStartsAt,
                promoEndsAt = itemVariant.promoEndsAt,
                isGift = false,
                oldPrice = itemVariant.price,
            )
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<AddToCartLineItemUiModel> {
            // readString()!! throws if the parcel holds null at that position, which only happens
            // if the read and write orders drift apart.
            override fun createFromParcel(parcel: Parcel) = AddToCartLineItemUiModel(
                id = parcel.readInt(),
                itemName = parcel.readString()!!,
                image = parcel.readParcelable(AddToCartLineItemUiModel::class.java.classLoader),
                quantity = parcel.readInt(),
                quantityInStock = parcel.readInt(),
                limitedItemsAvailableQuantity = parcel.readInt(),
                price = parcel.readInt(),
                discountThreshold = parcel.readInt(),
                promoType = parcel.readString(),
                promoStartsAt = parcel.readSerializable() as Date?,
                promoEndsAt = parcel.readSerializable() as Date?,
                isGift = parcel.readInt() != 0,
                oldPrice = parcel.readInt(),
            )

            override fun newArray(size: Int): Array<AddToCartLineItemUiModel?> = arrayOfNulls(size)
        }
    }
}
