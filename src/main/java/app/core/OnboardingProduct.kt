package app.core

import androidx.annotation.DrawableRes

/**
 * A demo product of the onboarding price screen: its full price, the price with the discount and
 * the price elsewhere.
 */
data class OnboardingProduct(
    val id: Int,
    @DrawableRes val imageRes: Int,
    val price: Int,
    val newPrice: Int,
    val oldPrice: Int,
) : ListItem {
    /**
     * The product id serves as the list id, so ids must differ across products.
     */
    override fun getId(): Any = id
}
