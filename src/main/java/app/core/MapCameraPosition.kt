package app.core

/**
 * Where the map camera looks and how close.
 */
data class MapCameraPosition(val target: MapLatLng, val zoom: Float)
