package app.core

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

/**
 * Wraps a map item for the Google maps clustering, which takes only its own [ClusterItem]s.
 */
data class ClusterMarkerItem<Item : MapItem>(val item: Item) : ClusterItem {

    override fun getPosition(): LatLng = item.location.googleLatLng()

    override fun getTitle(): String = item.title

    override fun getSnippet(): String = item.snippet

    /**
     * Null leaves the z-index to the clustering library's default.
     */
    override fun getZIndex(): Float? = null
}

/**
 * Another name for the same type.
 */
typealias MarkerClusterItem<Item> = ClusterMarkerItem<Item>
