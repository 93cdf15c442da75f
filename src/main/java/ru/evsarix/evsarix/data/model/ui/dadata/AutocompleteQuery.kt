/*
 * Bundles an autocomplete search string with bounds, a restriction flag and location filters.
 */
package ru.evsarix.evsarix.data.model.ui.dadata

data class AutocompleteQuery(
    val query: String,
    val fromBound: String,
    val toBound: String,
    val restrictValue: Boolean,
    val locations: List<LocationUiModel>
)
