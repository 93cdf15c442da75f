/*
 * Address details of one suggestion, from region down to street.
 */
package ru.evsarix.evsarix.network.dadata.model

/**
 * Identifiers and most type names are nullable, while names, postal code and level are required.
 */
data class Data(
    val region: String,
    val regionWithType: String,
    val cityFiasId: String?,
    val city: String,
    val cityTypeFull: String?,
    val settlementFiasId: String?,
    val settlement: String,
    val settlementTypeFull: String?,
    val settlementWithType: String?,
    val streetFiasId: String?,
    val streetTypeFull: String,
    val postalCode: String,
    val fiasLevel: Int,
    val fiasId: String?
)
