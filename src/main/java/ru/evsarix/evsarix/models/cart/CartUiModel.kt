/*
 * Holds the cart totals shown as a single list row and passes them across Android Parcel
 * boundaries. writeToParcel writes all ten fields as ints, and CREATOR reads them back in the same
 * order. Each Boolean is stored as 1 or 0 and read back as true for any nonzero value.
 * cashbackDetails builds a Cashback from the stored numbers each time it is read.
 */
package ru.evsarix.evsarix.models.cart

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.core.Cashback
import app.core.ListItem

@Keep
data class CartUiModel(
    val itemsQuantity: Int,
    val lineItemsPrice: Int,
    val appliedDiscount: Int,
    val minDiscount: Int,
    val minDiscountIsSatisfied: Boolean,
    val maxDiscount: Int,
    val totalPrice: Int,
    val hasGoldStatus: Boolean,
    val goldBonus: Int,
    val cashback: Int,
) : ListItem, Parcelable {

    /**
     * Returns a fixed constant, so every cart model reports the same list id whatever its field
     * values.
     */
    override fun getId(): Any = ID

    /**
     * Example: with cashback 500, goldBonus 100 and gold status on, this returns Cashback(400,
     * 100, true). With status off it returns Cashback(500, 100, false), and goldBonus is still
     * passed as the second argument.
     */
    val cashbackDetails: Cashback
        get() {
            // With gold status the gold bonus is taken out of the base cashback
            val includeGoldBonus = this.hasGoldStatus
            val goldBonus = if (includeGoldBonus) this.goldBonus else 0

            return Cashback(cashback - goldBonus, this.goldBonus, hasGoldStatus)
        }

    override fun describeContents(): Int = 0

    /**
     * The field order here must match the reads in createFromParcel exactly, because a Parcel
     * carries no field names and a shifted read would fill the wrong property.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(itemsQuantity)
        out.writeInt(lineItemsPrice)
        out.writeInt(appliedDiscount)
        out.writeInt(minDiscount)
        out.writeInt(if (minDiscountIsSatisfied) 1 else 0)
        out.writeInt(maxDiscount)
        out.writeInt(totalPrice)
        out.writeInt(if (hasGoldStatus) 1 else 0)
        out.writeInt(goldBonus)
        out.writeInt(cashback)
    }

    companion object {
        private const val ID = "ITEM_CART"

        @JvmField
        val CREATOR: Parcelable.Creator<CartUiModel> = object : Parcelable.Creator<CartUiModel> {
            override fun createFromParcel(parcel: Parcel): CartUiModel = CartUiModel(
                itemsQuantity = parcel.readInt(),
                lineItemsPrice = parcel.readInt(),
                appliedDiscount = parcel.readInt(),
                minDiscount = parcel.readInt(),
                minDiscountIsSatisfied = parcel.readInt() != 0,
                maxDiscount = parcel.readInt(),
                totalPrice = parcel.readInt(),
                hasGoldStatus = parcel.readInt() != 0,
                goldBonus = parcel.readInt(),
                cashback = parcel.readInt(),
            )
            override fun newArray(size: Int): Array<CartUiModel?> = arrayOfNulls(size)
        }
    }
}
