/*
 * Function object that turns a Suggestion into a PlaceUiModel by passing it to the mapper's
 * mapStreet, usable wherever such a function is expected.
 */
package app.core

import ru.evsarix.evsarix.data.model.ui.order.PlaceUiModel
import ru.evsarix.evsarix.network.dadata.model.Suggestion

class SuggestionToStreetAdapter(private val receiver: PlacesMapper) : (Suggestion) -> PlaceUiModel {
    override fun invoke(p0: Suggestion): PlaceUiModel {
        val receiver = this.receiver as PlacesMapper
        return receiver.mapStreet(p0)
    }
}
