/*
 * Groups the text, count, bounds, restriction flag and locations of a Dadata query.
 */
package ru.evsarix.evsarix.network.dadata.model

data class DadataQuery(
    val query: String,
    val count: Int,
    val fromBound: Bound,
    val toBound: Bound,
    val restrictValue: Boolean,
    val locations: List<Location>
)
