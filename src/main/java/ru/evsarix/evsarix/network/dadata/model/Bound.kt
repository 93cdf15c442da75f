package ru.evsarix.evsarix.network.dadata.model

/**
 * One end of the suggestion range, for example "city" or "street".
 */
data class Bound(
    val value: String
)
