/*
 * Renders map markers for single clustered items and for whole clusters, taking each icon from
 * optional caller-supplied factories and falling back to drawable resources or the base renderer's
 * default cluster icon. A single item is drawn in its selected look when it equals selectedItem.
 * setSelectedCampaignPoint repaints the old and new markers directly, so a selection change shows
 * without a full re-render. Resource bitmaps go through iconCache, keyed by resource id.
 */
package app.core

import android.content.Context
import android.graphics.Bitmap

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer

class ClusterItemRenderer<Item : MapItem>(
    map: GoogleMap,
    manager: ClusterManager<ClusterMarkerItem<Item>>,
    private val context: Context,
    private val iconFactory: ((MapItem, Boolean) -> Bitmap?)?,
    private val iconCreator: ((ClusterModel) -> Bitmap)?
) : DefaultClusterRenderer<ClusterMarkerItem<Item>>(context, map, manager) {

    /**
     * Keyed by drawable resource id and filled through getOrCreateBitmap in getBitmap.
     */
    private val iconCache = mutableMapOf<Int, Bitmap>()
    /**
     * Compared with == during rendering, so selection relies on ClusterMarkerItem equality; change
     * it through setSelectedCampaignPoint so visible markers are repainted.
     */
    var selectedItem: ClusterMarkerItem<Item>? = null

    override fun onBeforeClusterItemRendered(
        item: ClusterMarkerItem<Item>,
        markerOptions: MarkerOptions
    ) {
        val isSelected = item == selectedItem
        // A non-null bitmap from iconFactory wins; otherwise the item's drawable for the selected
        // or plain state is loaded through the cache.
        markerOptions.icon(
            (iconFactory?.invoke(item.item, isSelected)
                ?: getBitmap(
                    item.item.getDrawableResourceId(isSelected)
                )).toGoogleBitmapDescriptor()
        )
    }

    override fun onBeforeClusterRendered(
        cluster: Cluster<ClusterMarkerItem<Item>>,
        markerOptions: MarkerOptions
    ) {
        // Without iconCreator the base renderer's own cluster icon is used; otherwise the creator
        // receives only the cluster size.
        if (iconCreator == null) {
            markerOptions.icon(getDescriptorForCluster(cluster))
        } else {
            val model = ClusterModel(cluster.size)
            markerOptions.icon(iconCreator.invoke(model).toGoogleBitmapDescriptor())
        }
    }

    /**
     * Same choice as onBeforeClusterRendered, so an existing cluster marker's icon follows a
     * change in cluster size.
     */
    override fun onClusterUpdated(cluster: Cluster<ClusterMarkerItem<Item>>, marker: Marker) {
        if (iconCreator == null) {
            marker.setIcon(getDescriptorForCluster(cluster))
        } else {
            val model = ClusterModel(cluster.size)
            marker.setIcon(iconCreator.invoke(model).toGoogleBitmapDescriptor())
        }
    }

    fun getBitmap(resId: Int): Bitmap {
        return iconCache.getOrCreateBitmap(resId, context)
    }

    /**
     * Marks [item] as the selected point: the earlier one gets its plain icon back and the new one its
     * selected icon; null only clears the selection.
     */
    fun setSelectedCampaignPoint(item: ClusterMarkerItem<Item>?) {
        // getMarker gives null for an item not currently drawn as its own marker, and such an item
        // is skipped.
        selectedItem?.let { oldItem ->
            getMarker(oldItem)?.setIcon(
                (iconFactory?.invoke(oldItem.item, false)
                    ?: getBitmap(oldItem.item.getDrawableResourceId(false))).toGoogleBitmapDescriptor()
            )
        }
        // Assigned before the new marker is repainted, so later renders see the same selection.
        selectedItem = item
        item?.let {
            getMarker(it)?.setIcon(
                (iconFactory?.invoke(it.item, true)
                    ?: getBitmap(it.item.getDrawableResourceId(true))).toGoogleBitmapDescriptor()
            )
        }
    }
}
