package ru.evsarix.evsarix.data.model.ui.product

/**
 * Old discount and total default to zero when there is no earlier price to compare.
 */
data class PriceDetails(
    val price: Int,
    val discount: Int,
    val totalPrice: Int,
    val isPromotional: Boolean,
    val oldDiscount: Int = 0,
    val oldTotalPrice: Int = 0,
)
