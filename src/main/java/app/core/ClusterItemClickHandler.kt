package app.core

import com.google.maps.android.clustering.ClusterManager

/**
 * Hands a tapped Google cluster item on as the app's map item.
 */
class ClusterItemClickHandler(
    private val listener: (MarkerItem) -> Boolean
) : ClusterManager.OnClusterItemClickListener<MarkerClusterItem<MarkerItem>> {

    /**
     * Returning true stops the map's default handling of the marker tap.
     */
    override fun onClusterItemClick(item: MarkerClusterItem<MarkerItem>): Boolean = listener(item.item)
}
