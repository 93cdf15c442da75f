package app.core

import ru.evsarix.evsarix.data.model.ui.order.PlaceUiModel

/**
 * PlaceRepository
 *
 * Abstract repository for any operations with place.
 */
interface PlaceRepository {
  /**
   * Three lookups: by free text query, by address and by code.
   */
  fun findPlaces(query: String): List<PlaceUiModel>
  fun findPlacesByAddress(address: String): List<PlaceUiModel>
  fun findPlacesByCode(query: String): List<PlaceUiModel>
}
