/*
 * Holds a chosen place by fiasId and display text, with optional address parts (region, locality,
 * street, house, postal code) that default to null.
 */
package ru.evsarix.evsarix.data.model.ui.order

data class PlaceUiModel(
    val fiasId: String,
    val displayedValue: String,
    val isCity: Boolean? = null,
    val locality: String? = null,
    val localityWithType: String? = null,
    val region: String? = null,
    val regionWithType: String? = null,
    val street: String? = null,
    val houseNumber: String? = null,
    val postalCode: String? = null,
)
