package app.core

import kotlin.jvm.internal.FunctionReferenceImpl
import ru.evsarix.evsarix.data.model.ui.order.PlaceUiModel
import ru.evsarix.evsarix.network.dadata.model.Suggestion

/**
 * Function reference of arity 1 bound to mapper. The signature string names suggestionToStreet,
 * taking Suggestion and returning PlaceUiModel.
 */
class SuggestionToStreetAdapter(mapper: SuggestionMapper) : FunctionReferenceImpl(
    1, mapper, SuggestionMapper::class.java,
    "suggestionToStreet", "suggestionToStreet(Lru/evsarix/evsarix/network/dadata/model/Suggestion;)Lru/evsarix/evsarix/data/model/ui/order/PlaceUiModel;",
    0
), (Suggestion) -> PlaceUiModel {
    override fun invoke(p0: Suggestion): PlaceUiModel {
        // The receiver is the mapper passed to the constructor.
        val receiver = this.receiver as SuggestionMapper
        return receiver.suggestionToStreet(p0)
    }
}
