/*
 * Wraps the list of suggestions returned for a Dadata query.
 */
package ru.evsarix.evsarix.network.dadata.model

data class DadataResponse(val suggestions: List<Suggestion>)
