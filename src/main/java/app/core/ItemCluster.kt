package app.core

/**
 * Several map items drawn as one marker at [position].
 */
data class ItemCluster<T>(val position: MapLatLng, val items: Collection<T>)

/**
 * An alias, not a new type: both names refer to the same class.
 */
typealias MarkerCluster<T> = ItemCluster<T>
