/*
 * Holds the mutable state of an order as it is built: locality and delivery choice, fees and
 * free-delivery thresholds, customer contact and payment data, and price and bonus figures. Fields
 * are assigned in place, and reset() clears the location, delivery, fee, payment-method, notes,
 * cashback and gold-bonus fields, while id, FIAS ids, contact data, the courier dates map,
 * provider codes, discount, total, gold status and loyalty card fields keep their values.
 */
package ru.evsarix.evsarix.models.order

import androidx.annotation.Keep
import app.core.PickupPoint
import app.core.ContactData
import app.core.CourierDetails
import app.core.DeliveryDayUiModel
import app.core.GeoPoint

@Keep
data class NewOrderUiModel(
    var id: Int = 0,
    //общая информация о городе
    var localityFiasId: String? = null,
    var streetFiasId: String? = null,
    var localityCoordinates: GeoPoint? = null,
    var locality: String? = null,
    var isCity: Boolean? = null,
    var region: String? = null,
    var availableDeliveryMethods: Set<String>? = null,

    //информация о ПВЗ
    var pickupPointsCount: Int = 0,

    //информация о выбранном способе доставки и даты доставки
    var deliveryMethod: String? = null,
    var pickupPoint: PickupPoint? = null,
    var pickupPointDeliveryDate: String? = null,
    var courierDetails: CourierDetails = CourierDetails(),
    var courierDeliveryDates: Map<String, List<String>> = emptyMap(),
    var deliveryDays: ArrayList<DeliveryDayUiModel> = arrayListOf(),
    var deliveryIntervals: ArrayList<DeliveryDayUiModel> = arrayListOf(),

    //информация о сервисе доставки
    var courierProviderCode: String? = null,
    var pickupPointProviderCode: String? = null,

    //информация о стоимости доставки
    var currentDeliveryFee: Int = 0,
    var courierFee: Int = 0,
    var pickupFee: Int = 0,
    var freeDeliveryThreshold: Int = 0,
    var freeDeliveryGoldThreshold: Int = 0,

    //данные о заказчике
    var paymentMethod: String? = null,
    var contactData: ContactData = ContactData(),
    var notes: String? = null,

    //информация о стоимости заказа
    var appliedDiscount: Int = 0,
    var totalPrice: Int = 0,
    var cashback: Int = 0,
    var goldBonus: Int = 0,
    var goldStatusIsActive: Boolean = false,
    var loyaltyCardPromotionId: Int? = null,
    var loyaltyCardNumber: String? = null

) {
    fun reset() {
        locality = null
        localityCoordinates = null
        region = null
        // Becomes an empty set, not the null default, so reads after reset see no methods rather
        // than null.
        availableDeliveryMethods = emptySet()
        pickupPointsCount = 0
        deliveryMethod = null
        pickupPoint = null
        pickupPointDeliveryDate = null
        // New instances replace the old objects instead of clearing them, so references taken
        // before reset keep their old contents.
        courierDetails = CourierDetails()
        deliveryDays = arrayListOf()
        deliveryIntervals = arrayListOf()
        currentDeliveryFee = 0
        courierFee = 0
        pickupFee = 0
        freeDeliveryThreshold = 0
        freeDeliveryGoldThreshold = 0
        // Payment method and notes are cleared here, but contactData is not.
        paymentMethod = null
        notes = null
        cashback = 0
        goldBonus = 0
    }
}
