/*
 * Optional city, settlement and street identifiers, each null unless given.
 */
package ru.evsarix.evsarix.network.dadata.model

data class Location(
    val cityFiasId: String? = null,
    val settlementFiasId: String? = null,
    val streetFiasId: String? = null
)
