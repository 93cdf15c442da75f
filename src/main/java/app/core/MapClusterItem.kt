package app.core

/**
 * A point that the map shows as a marker: where it stands, its marker drawable for either selection
 * state, and the marker's texts.
 */
interface MapClusterItem {
    val location: MapLatLng

    /**
     * Called with true for the selected marker and false otherwise; returns a drawable resource
     * id.
     */
    fun getDrawableResourceId(selected: Boolean): Int

    val snippet: String

    val title: String
}

/**
 * Aliases of one interface, so any of these names may be used.
 */
typealias MapItem = MapClusterItem

typealias MarkerItem = MapClusterItem

typealias BaseClusterItem = MapClusterItem

/** Draws the marker of an item for a selection state; null leaves the item's own drawable. */
typealias MarkerIconProvider = (BaseClusterItem, Boolean) -> android.graphics.Bitmap?

/** Marks one item as selected on the map; null clears the selection. */
typealias SelectItemCallback = (BaseClusterItem?) -> Unit
