/*
 * Holds one product's display data for a list and carries it between Android components as a
 * Parcelable. The promotion type and dates satisfy PromoInfo, and the promo status comes from that
 * interface's isPromoActive(). Equality and hashing are hand-written over every constructor field,
 * including the mutable listHasColors flag. writeToParcel and CREATOR.createFromParcel must keep
 * the same field order, and the color list is written as a count followed by each ColorUiModel's
 * own parcel data.
 */
package app.core

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class ItemUiModel constructor(
    val productId: Int,
    val name: String,
    val imageUrl: String,
    override val promoType: String?,
    override val promoStartsAt: Date?,
    override val promoEndsAt: Date?,
    val quantityInStock: Int,
    val hideQuantityLabel: Boolean,
    val discountThreshold: Int,
    val promotionalDiscountThreshold: Int,
    val price: Int,
    val colors: List<ColorUiModel>,
    var listHasColors: Boolean = false
) : PromoInfo, Parcelable, ListItem {

    /**
     * The list id joins a fixed prefix with productId, so productId 42 gives
     * "ITEM_PRODUCT_ITEM42". Two items with the same productId share an id even when their other
     * fields differ.
     */
    override fun getId(): Any = "ITEM_PRODUCT_ITEM$productId"

    /**
     * Computed on each read by delegating to isPromoActive(), so the value is neither stored nor
     * parcelled.
     */
    override val isPromoProduct: Boolean get() = isPromoActive()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ItemUiModel) return false

        // Two items are equal only if all thirteen fields match, so items that share a productId
        // but differ in stock, price or colors compare unequal.
        return productId == other.productId
                && name == other.name
                && imageUrl == other.imageUrl
                && promoType == other.promoType
                && promoStartsAt == other.promoStartsAt
                && promoEndsAt == other.promoEndsAt
                && quantityInStock == other.quantityInStock
                && hideQuantityLabel == other.hideQuantityLabel
                && discountThreshold == other.discountThreshold
                && promotionalDiscountThreshold == other.promotionalDiscountThreshold
                && price == other.price
                && colors == other.colors
                && listHasColors == other.listHasColors
    }

    /**
     * Folds the same fields as equals using the multiplier 31, with nulls counting as 0 and
     * booleans as 1 or 0. For productId 5, the second step gives 155 plus the hash of name.
     */
    override fun hashCode(): Int {
        var result = productId
        result = 31 * result + name.hashCode()
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + (promoType?.hashCode() ?: 0)
        result = 31 * result + (promoStartsAt?.hashCode() ?: 0)
        result = 31 * result + (promoEndsAt?.hashCode() ?: 0)
        result = 31 * result + quantityInStock
        result = 31 * result + (if (hideQuantityLabel) 1 else 0)
        result = 31 * result + discountThreshold
        result = 31 * result + promotionalDiscountThreshold
        result = 31 * result + price
        result = 31 * result + colors.hashCode()
        result = 31 * result + (if (listHasColors) 1 else 0)
        return result
    }

    override fun toString(): String =
        "ItemUiModel(id=$productId, name=$name, imageUrl=$imageUrl, promoType=$promoType, " +
                "promoStartsAt=$promoStartsAt, promoEndsAt=$promoEndsAt, quantityInStock=$quantityInStock, " +
                "hideQuantityLabel=$hideQuantityLabel, discountThreshold=$discountThreshold, " +
                "promotionalDiscountThreshold=$promotionalDiscountThreshold, price=$price, colors=$colors, " +
                "listHasColors=$listHasColors)"

    /**
     * Writes the fields in a fixed order that createFromParcel reads back one for one. Adding or
     * reordering a field here without matching it there shifts every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(productId)
        writeString(name)
        writeString(imageUrl)
        writeString(promoType)
        writeSerializable(promoStartsAt)
        writeSerializable(promoEndsAt)
        writeInt(quantityInStock)
        writeInt(if (hideQuantityLabel) 1 else 0)
        writeInt(discountThreshold)
        writeInt(promotionalDiscountThreshold)
        writeInt(price)
        // The color count is written first so the reader knows how many ColorUiModel entries
        // follow.
        writeInt(colors.size)
        colors.forEach {
            it.writeToParcel(this, flags)
        }
        writeInt(if (listHasColors) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ItemUiModel> {
            // The non-null assertions on name and imageUrl throw if the parcel holds null at those
            // positions.
            override fun createFromParcel(source: Parcel) =
                ItemUiModel(
                    productId = source.readInt(),
                    name = source.readString()!!,
                    imageUrl = source.readString()!!,
                    promoType = source.readString(),
                    promoStartsAt = source.readSerializable() as Date?,
                    promoEndsAt = source.readSerializable() as Date?,
                    quantityInStock = source.readInt(),
                    hideQuantityLabel = source.readInt() != 0,
                    discountThreshold = source.readInt(),
                    promotionalDiscountThreshold = source.readInt(),
                    price = source.readInt(),
                    colors = source.readInt().let { size ->
                        ArrayList<ColorUiModel>(size).apply {
                            repeat(size) {
                                add(ColorUiModel.CREATOR.createFromParcel(source))
                            }
                        }
                    },
                    listHasColors = source.readInt() != 0
                )

            override fun newArray(size: Int) = arrayOfNulls<ItemUiModel?>(size)
        }
    }
}
