/*
 * Converts between the address search of the delivery step and the DaData suggestions API.
 * toServerDto turns a UI query into a request capped at ten suggestions. mapLocality, mapStreet
 * and mapHouse each turn one suggestion into a PlaceUiModel for the level being searched.
 */
package app.core

import ru.evsarix.evsarix.data.model.ui.dadata.AutocompleteQuery
import ru.evsarix.evsarix.data.model.ui.dadata.LocationUiModel
import ru.evsarix.evsarix.data.model.ui.order.PlaceUiModel
import ru.evsarix.evsarix.network.dadata.model.Bound
import ru.evsarix.evsarix.network.dadata.model.DadataQuery
import ru.evsarix.evsarix.network.dadata.model.Location
import ru.evsarix.evsarix.network.dadata.model.Suggestion

/**
 * Between the address search of the delivery step and the DaData suggestions API.
 */
object PlacesMapper {

    /**
     * Every request asks for at most this many suggestions.
     */
    private const val SUGGESTIONS_COUNT = 10

    /**
     * Each location filter fills only the FIAS id field of its own kind; a Settlement, for
     * example, sets settlementFiasId.
     */
    fun toServerDto(query: AutocompleteQuery): DadataQuery = DadataQuery(
        query = query.query,
        count = SUGGESTIONS_COUNT,
        fromBound = Bound(query.fromBound),
        toBound = Bound(query.toBound),
        restrictValue = query.restrictValue,
        locations = query.locations.map { location ->
            when (location) {
                is LocationUiModel.City -> Location(cityFiasId = location.fiasId)
                is LocationUiModel.Settlement -> Location(settlementFiasId = location.fiasId)
                is LocationUiModel.Street -> Location(streetFiasId = location.fiasId)
            }
        }
    )

    fun mapLocality(suggestion: Suggestion): PlaceUiModel = with(suggestion.data) {
        // A suggestion without a settlement FIAS id is taken as a city; one that has it takes the
        // settlement names.
        val isCity = settlementFiasId == null
        // A missing fiasId becomes an empty string.
        PlaceUiModel(
            fiasId = fiasId.orEmpty(),
            displayedValue = suggestion.value,
            isCity = isCity,
            locality = if (isCity) city else settlement,
            localityWithType = if (isCity) city else settlementWithType,
            region = region,
            regionWithType = regionWithType,
            postalCode = postalCode
        )
    }

    fun mapStreet(suggestion: Suggestion): PlaceUiModel = with(suggestion.data) {
        // The street's own FIAS id takes precedence over the general one, and the full suggestion
        // text serves as the street name.
        PlaceUiModel(
            fiasId = streetFiasId ?: fiasId.orEmpty(),
            displayedValue = suggestion.value,
            street = suggestion.value,
            postalCode = postalCode
        )
    }

    fun mapHouse(suggestion: Suggestion): PlaceUiModel = with(suggestion.data) {
        // The suggestion text serves as the house number.
        PlaceUiModel(
            fiasId = fiasId.orEmpty(),
            displayedValue = suggestion.value,
            houseNumber = suggestion.value,
            postalCode = postalCode
        )
    }
}
