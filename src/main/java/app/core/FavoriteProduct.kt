/*
 * Holds one product variant for display in lists, joining catalogue, stock and review data with
 * the promotion dates required by PromoInfo. Its promo flag and the discount threshold it reports
 * both follow isPromoActive().
 */
package app.core

import ru.evsarix.evsarix.models.PhotoUiModel
import java.util.Date

data class FavoriteProduct(
    val variantId: Int,
    val itemId: Int,
    val photos: List<PhotoUiModel>,
    val color: ColorUiModel?,
    val size: String?,
    val name: String,
    val price: Int,
    val minDiscount: Int,
    val discountThreshold: Int,
    val promotionalDiscountThreshold: Int,
    val totalPrice: Int,
    val promotionalTotalPrice: Int,
    val quantityInStock: Int,
    val article: String,
    override val promoType: String?,
    override val promoStartsAt: Date?,
    override val promoEndsAt: Date?,
    val reviews: List<ReviewUiModel>,
    val variant: VariantUiModel?,
    val url: String
) : PromoInfo, ListItem {
    /**
     * Built from variantId alone, so instances sharing a variantId give equal ids; for example,
     * variantId 7 gives "ITEM_VARIANT7".
     */
    override fun getId(): Any = "ITEM_VARIANT$variantId"

    override val isPromoProduct: Boolean
        get() = isPromoActive()

    /**
     * Reports promotionalDiscountThreshold while the promotion is active and discountThreshold
     * otherwise, matching isPromoProduct.
     */
    fun getActiveDiscountThreshold(): Int {
        return if (isPromoActive()) {
            promotionalDiscountThreshold
        } else {
            discountThreshold
        }
    }

    /**
     * Replaces the data-class default and names variantId "id" in the output, while still listing
     * every property.
     */
    override fun toString(): String =
        "ItemVariantUiModel(id=$variantId, itemId=$itemId, photos=$photos, color=$color, size=$size, " +
            "name=$name, price=$price, minDiscount=$minDiscount, discountThreshold=$discountThreshold, " +
            "promotionalDiscountThreshold=$promotionalDiscountThreshold, totalPrice=$totalPrice, " +
            "promotionalTotalPrice=$promotionalTotalPrice, quantityInStock=$quantityInStock, " +
            "article=$article, promoType=$promoType, promoStartsAt=$promoStartsAt, " +
            "promoEndsAt=$promoEndsAt, reviews=$reviews, variant=$variant, url=$url)"
}
