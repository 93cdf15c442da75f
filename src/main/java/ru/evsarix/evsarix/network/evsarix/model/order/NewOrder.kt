/*
 * Carries the data for an order being placed: city and region, the delivery method and provider,
 * pickup point details, a street address, delivery timing, the applied discount, the payment
 * method and the customer's contact details. Each property maps to a snake_case JSON key.
 */
package ru.evsarix.evsarix.network.evsarix.model.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property except the two loyalty card fields is non-null and has no default, so reading
 * JSON that lacks any of them fails. The pickup point fields and the street address fields are all
 * required together, whatever deliveryMethod holds. The loyalty card fields default to null, so an
 * order can be built or read without them.
 */
@JsonClass(generateAdapter = true)
data class NewOrder(
    @Json(name = "city") val city: String,
    @Json(name = "region") val region: String,
    @Json(name = "delivery_method") val deliveryMethod: String,
    @Json(name = "pickup_point_name") val pickupPointName: String,
    @Json(name = "pickup_point_working_hours") val pickupPointWorkingHours: String,
    @Json(name = "pickup_point_phone_number") val pickupPointPhoneNumber: String,
    @Json(name = "pickup_point_directions") val pickupPointDirections: String,
    @Json(name = "pickup_point_place_code") val pickupPointPlaceCode: String,
    @Json(name = "pickup_point_address") val pickupPointAddress: String,
    @Json(name = "pickup_point_delivery_date_interval") val pickupDeliveryDateInterval: String,
    @Json(name = "delivery_provider") val deliveryProvider: String,
    @Json(name = "street_name") val streetName: String,
    @Json(name = "house_number") val houseNumber: String,
    @Json(name = "apartment_number") val apartmentNumber: String,
    @Json(name = "postal_code") val postalCode: String,
    @Json(name = "delivery_date") val deliveryDate: String,
    @Json(name = "delivery_time_interval") val deliveryTimeInterval: String,
    @Json(name = "applied_discount") val appliedDiscount: Int,
    @Json(name = "payment_method") val paymentMethod: String,
    @Json(name = "first_name") val firstName: String,
    @Json(name = "last_name") val lastName: String,
    @Json(name = "phone_number") val phoneNumber: String,
    @Json(name = "email") val email: String,
    @Json(name = "notes") val notes: String,
    @Json(name = "loyalty_card_promotion_id") val loyaltyCardPromotionId: Int? = null,
    @Json(name = "loyalty_card_number") val loyaltyCardNumber: String? = null,
)
