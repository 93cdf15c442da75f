/*
 * A closed set of location filter kinds, each identified only by a fiasId string.
 */
package ru.evsarix.evsarix.data.model.ui.dadata

sealed class LocationUiModel {
    data class City(val fiasId: String) : LocationUiModel()
    data class Settlement(val fiasId: String) : LocationUiModel()
    data class Street(val fiasId: String) : LocationUiModel()
}
