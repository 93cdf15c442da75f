/*
 * Describes an order as read from JSON, with one property per snake_case key. The line and gift
 * line lists, both delivery blocks, the notes and the payment are nullable. Every other property
 * is declared non-null with no default, and the prices, fee and discount are whole numbers.
 */
package ru.evsarix.evsarix.network.evsarix.model.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date
import ru.evsarix.evsarix.network.evsarix.model.LineItem
import ru.evsarix.evsarix.network.evsarix.model.promotions.GiftLineItem

/**
 * With generateAdapter = true, Moshi resolves the adapter by the class name plus the JsonAdapter
 * suffix in the same package, as it does for OrderCourierDelivery.
 */
@JsonClass(generateAdapter = true)
data class Order(
    @Json(name = "id")
    val id: Int,

    @Json(name = "created_at")
    val createdAt: Date,

    @Json(name = "total_price")
    val totalPrice: Int,

    @Json(name = "line_items_price")
    val lineItemsPrice: Int,

    @Json(name = "applied_discount")
    val appliedDiscount: Int,

    @Json(name = "status")
    val status: String,

    @Json(name = "total_quantity")
    val totalQuantity: Int,

    @Json(name = "line_items")
    val lineItems: List<LineItem>?,

    @Json(name = "gift_line_items")
    val giftLineItems: List<GiftLineItem>?,

    @Json(name = "delivery_fee")
    val deliveryFee: Int,

    @Json(name = "delivery_method")
    val deliveryMethod: String,

    @Json(name = "pickup_delivery")
    val pickupDelivery: OrderPickupDelivery?,

    @Json(name = "courier_delivery")
    val courierDelivery: OrderCourierDelivery?,

    @Json(name = "first_name")
    val firstName: String,

    @Json(name = "last_name")
    val lastName: String,

    @Json(name = "email")
    val email: String,

    @Json(name = "phone_number")
    val phoneNumber: String,

    @Json(name = "notes")
    val notes: String?,

    @Json(name = "payment_method")
    val paymentMethod: String,

    @Json(name = "paid")
    val paid: Boolean,

    @Json(name = "payment")
    val payment: Payment?
)
