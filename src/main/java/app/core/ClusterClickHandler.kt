package app.core

import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager

/**
 * Hands a tapped Google cluster on as the app's cluster of map items.
 */
class ClusterClickHandler(
    private val listener: (MarkerCluster<MarkerItem>) -> Boolean
) : ClusterManager.OnClusterClickListener<MarkerClusterItem<MarkerItem>> {

    /**
     * The listener's boolean goes back to the map; true consumes the click and skips the default
     * handling.
     */
    override fun onClusterClick(cluster: Cluster<MarkerClusterItem<MarkerItem>>): Boolean =
        listener(ItemCluster(cluster.position.asCommonLatLng(), cluster.items.map { it.item }))
}
