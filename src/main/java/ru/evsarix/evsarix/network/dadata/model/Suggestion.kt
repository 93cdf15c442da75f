/*
 * Pairs one string value with its structured address details in data.
 */
package ru.evsarix.evsarix.network.dadata.model

data class Suggestion(
    val data: Data,
    val value: String
)
