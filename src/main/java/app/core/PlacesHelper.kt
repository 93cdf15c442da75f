/*
 * Turns a text query and a place type into address suggestions. It builds an AutocompleteQuery
 * with bounds and an optional parent location, sends it through DadataRepository, then filters the
 * suggestions and maps each one with the mapper that createPlaceSource picks. runBlocking holds
 * the calling thread until the repository returns.
 */
package app.core

import kotlin.Pair
import ru.evsarix.evsarix.data.model.ui.dadata.AutocompleteQuery
import ru.evsarix.evsarix.data.model.ui.dadata.LocationUiModel
import ru.evsarix.evsarix.data.model.ui.order.PlaceUiModel
import ru.evsarix.evsarix.network.dadata.model.DadataResponse
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import com.github.ajalt.timberkt.d

class PlacesHelper(val repository: DadataRepository) {

    fun requestAutocomplete(query: String, placeType: PlaceType): List<PlaceUiModel> = runBlocking(EmptyCoroutineContext) {
        // Bounds example: Locality searches from city to settlement, while Street and House use
        // the same value at both ends.
        val resultType: Pair<String, String> = when (placeType) {
            is PlaceType.Locality -> "city" to "settlement"
            is PlaceType.Street -> "street" to "street"
            is PlaceType.House -> "house" to "house"
        }
        // Street is scoped to its parent city or settlement by parentFiasId, and House to its
        // street. Locality has no parent, so locations ends up as an empty list.
        val parentLocation: LocationUiModel? = when (placeType) {
            is PlaceType.Locality -> null
            is PlaceType.Street -> when (placeType.locality) {
                PlaceType.Locality.City -> LocationUiModel.City(placeType.parentFiasId)
                PlaceType.Locality.Settlement -> LocationUiModel.Settlement(placeType.parentFiasId)
            }
            is PlaceType.House -> LocationUiModel.Street(placeType.streetFiasId)
        }
        // restrictValue is true for Street and House and false for Locality.
        val includeStreet = placeType !is PlaceType.Locality

        val request = AutocompleteQuery(
            query = query,
            fromBound = resultType.first,
            toBound = resultType.second,
            restrictValue = includeStreet,
            locations = listOfNotNull(parentLocation)
        )

        // This call sits outside the try, so its exceptions reach the caller instead of giving an
        // empty list.
        val response: DadataResponse = repository.getSuggestions(PlacesMapper.toServerDto(request))

        try {
            val placeSource = createPlaceSource(placeType)
            val suggestions = if (placeType is PlaceType.Street) {
                // Only street searches drop suggestions whose full street type equals
                // HIDDEN_STREET_TYPE.
                response.suggestions.filter { it.data.streetTypeFull != HIDDEN_STREET_TYPE }
            } else {
                response.suggestions
            }
            val mappedPlaces: List<PlaceUiModel> = suggestions
                .filter(CityTypeRules.settlementFilter)
                .map { placeSource(it) }
            d { "Places: $mappedPlaces" }
            mappedPlaces
        } catch (e: Exception) {
            d { "Error: $e" }
            emptyList()
        }
    }

    companion object {
        private const val HIDDEN_STREET_TYPE = "метро"
    }
}
