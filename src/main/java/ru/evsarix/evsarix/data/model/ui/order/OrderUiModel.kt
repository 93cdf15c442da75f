/*
 * Holds what a list row needs to show one order: its number, date, price totals, status texts,
 * bought and gift items, optional courier or pickup delivery details, contact data and notes.
 */
package ru.evsarix.evsarix.data.model.ui.order

import java.util.Date

import ru.evsarix.evsarix.data.model.ui.cart.LineItemUiModel
import ru.evsarix.evsarix.data.model.ui.promotions.GiftLineItemUiModel

import app.core.ListItem
import app.core.ContactData

data class OrderUiModel(
    val orderId: Int,
    val purchaseDate: Date,
    val totals: Totals,
    val status: Status,
    val lineItems: List<LineItemUiModel>,
    val giftLineItems: List<GiftLineItemUiModel>,
    val courierDelivery: OrderCourierDeliveryUiModel?,
    val pickupDelivery: OrderPickupDeliveryUiModel?,
    val contactData: ContactData,
    val notes: String?
) : ListItem {
    companion object {
        private const val ID = "ORDER_ITEM"
    }
    /**
     * deliveryFee is a String, unlike the other amounts, so it cannot be added to them without
     * parsing.
     */
    data class Totals(
        val lineItemsPrice: Int,
        val appliedDiscount: Int,
        val deliveryFee: String,
        val totalPrice: Int,
        val goldBonus: Int,
        val cashback: Int,
        val totalQuantity: Int,
    )
    /**
     * Payment method is a raw string here, not a PaymentMethod.
     */
    data class Status(
        val orderStatus: String,
        val paymentMethod: String,
        val deliveryMethod: String,
    )
    /**
     * Joins the constant prefix and the order number, so orderId 42 gives "ORDER_ITEM42"; two
     * models with the same orderId share one id.
     */
    override fun getId(): Any = "${ID}${orderId}"

    // The order number is printed under the key "id"
    override fun toString(): String =
        "OrderUiModel(id=$orderId, purchaseDate=$purchaseDate, totals=$totals, status=$status, " +
            "lineItems=$lineItems, giftLineItems=$giftLineItems, courierDelivery=$courierDelivery, " +
            "pickupDelivery=$pickupDelivery, contactData=$contactData, notes=$notes)"
}
