/*
 * Mutable courier delivery form data: address parts plus chosen day and interval, all null until
 * set.
 */
package app.core

data class CourierDetails(
    var streetName: String? = null,
    var houseNumber: String? = null,
    var apartmentNumber: String? = null,
    var postalCode: String? = null,
    var deliveryDate: DeliveryDayUiModel? = null,
    var deliveryInterval: DeliveryDayUiModel? = null,
)
