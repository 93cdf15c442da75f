/*
 * Draws clustered item markers on a Huawei map and gives the presenter camera, projection and
 * UI-setting control over it. setItems replaces every marker on the map with one marker per item.
 * It records each item-marker pair in items, which the marker manager and the tap handler also
 * read. The callback it returns switches markers between selected and unselected icons. Icons come
 * from the custom provider when one is set, otherwise from each item's drawable resource. Camera
 * and zoom values are read live from the map on each access.
 */
package app.core

import kotlin.Pair
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import androidx.core.content.ContextCompat
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.model.Marker
import com.huawei.hms.maps.model.MarkerOptions

class HuaweiClusterRenderer(
    private val context: Context,
    private val map: HuaweiMap
) : CampaignPointsPresenter() {

    /**
     * This holds the pairs from the latest setItems call. The marker manager sees this same list
     * through the lambda passed to it.
     */
    private val items = mutableListOf<Pair<BaseClusterItem, Marker>>()
    /**
     * This stays null until setItems runs, so the manager below is built without a provider.
     */
    private var iconFactory: MarkerIconProvider? = null

    /**
     * This runs before clusterManager is initialized, so nothing called here may use it.
     */
    init {
        setUiSettings(
            mapToolbar = false,
            compass = false,
            rotate = false,
            myLocationButton = false,
            zoomControls = false
        )
        // Camera idle events from the map go to the presenter's dispatchCameraIdle.
        map.setOnCameraIdleListener {
            dispatchCameraIdle()
        }
    }

    private val clusterManager = MapMarkerManager<BaseClusterItem>(context, iconFactory) { items }

    override fun setItems(
        context: Context,
        markers: List<BaseClusterItem>,
        clusterItemClickListener: (BaseClusterItem) -> Boolean,
        clusterClickListener: (ItemCluster<BaseClusterItem>) -> Boolean,
        _iconFactory: MarkerIconProvider?,
        clusterIconFactory: ((ClusterData) -> Bitmap)?
    ): SelectItemCallback {
        this.iconFactory = _iconFactory
        // The manager got a null provider at construction, so the provider must be handed on here
        // for selection icon swaps to use it.
        clusterManager.iconProvider = _iconFactory
        // Markers from the previous call are taken off the map before the list is cleared. Without
        // this they would stay drawn, and tapping them would find no item.
        items.forEach { (_, marker) -> marker.remove() }
        items.clear()
        items.addAll(
            markers.map { clusterItem ->
                val isSelected = clusterManager.selectedItem == clusterItem
                val icon = iconFactory?.invoke(clusterItem, isSelected)
                    ?: clusterManager.getIcon(clusterItem.getDrawableResourceId(isSelected))
                val marker = map.addMarker(
                    MarkerOptions()
                        .position(clusterItem.location.huaweiLatLng())
                        .icon(icon.toHuaweiBitmapDescriptor())
                        .clusterable(true)
                )
                clusterItem to marker
            }
        )
        // Clustering is switched on after every marker has been added as clusterable.
        map.setMarkersClustering(true)
        // Each new call replaces the previous click listener, so only the latest listeners receive
        // taps.
        map.setOnMarkerClickListener {
            onMarkerClick(it, clusterClickListener, clusterItemClickListener)
        }
        // The callback updates the same manager, so its selection survives later setItems calls.
        return SelectItemReference(clusterManager)
    }

    override fun animateCamera(cameraUpdate: CameraUpdate2) {
        // An update that converts to null is dropped with no camera change. moveCamera below
        // follows the same rule.
        cameraUpdate.toHuaweiCameraUpdate()?.let {
            map.animateCamera(it)
        }
    }

    override val cameraPosition: MapCameraPosition get() {
        return map.cameraPosition.let {
            MapCameraPosition(
                target = it.target.asCommonLatLng(),
                zoom = it.zoom
            )
        }
    }

    override val zoom: Float get() {
        return map.cameraPosition.zoom
    }

    override val maxZoom: Float get() {
        return map.maxZoomLevel
    }

    override val minZoom: Float get() {
        return map.minZoomLevel
    }

    override val projection: MapProjection get() {
        return map.projection.let { projection ->
            ProjectionPointConverter(projection)
        }
    }

    override fun moveCamera(cameraUpdate: CameraUpdate2) {
        cameraUpdate.toHuaweiCameraUpdate()?.let {
            map.moveCamera(it)
        }
    }

    /**
     * Without fine location permission the call does nothing, whether it asks to enable or
     * disable.
     */
    override fun setMyLocationEnabled(enabled: Boolean) {
        val hasLocationPermission =
            ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) ==
                    PackageManager.PERMISSION_GRANTED
        if (hasLocationPermission) {
            map.setMyLocationEnabled(enabled)
        }
    }

    /**
     * A null argument leaves that setting as it is, and every call ends by enabling all gestures.
     */
    override fun setUiSettings(
        mapToolbar: Boolean?,
        compass: Boolean?,
        rotate: Boolean?,
        myLocationButton: Boolean?,
        zoomControls: Boolean?
    ) {
        val uiSettings = map.uiSettings
        mapToolbar?.let {
            uiSettings.isMapToolbarEnabled = mapToolbar
        }
        compass?.let {
            uiSettings.isCompassEnabled = compass
        }
        rotate?.let {
            uiSettings.isRotateGesturesEnabled = rotate
        }
        myLocationButton?.let {
            uiSettings.isMyLocationButtonEnabled = myLocationButton
        }
        zoomControls?.let {
            uiSettings.isZoomControlsEnabled = zoomControls
        }
        uiSettings.setAllGesturesEnabled(true)
    }

    /**
     * A tapped marker goes to the item listener as the item it was made for; markers of no item are
     * left to the map.
     */
    private fun onMarkerClick(
        marker: Marker,
        clusterClickListener: (ItemCluster<BaseClusterItem>) -> Boolean,
        clusterItemClickListener: (BaseClusterItem) -> Boolean
    ): Boolean {
        // The lookup scans the pairs in order.
        val item = items.find { it.second == marker }?.first ?: return false
        return clusterItemClickListener(item)
    }

    private class SelectItemReference(private val receiver: MapMarkerManager<BaseClusterItem>) :
        SelectItemCallback {
        override fun invoke(selectItem: BaseClusterItem?) {
            // The previously selected item's marker is reset to its unselected icon first, so at
            // most one marker shows as selected.
            receiver.selectedItem?.let { oldItem ->
                var newIcon = receiver.iconProvider?.invoke(oldItem, false)
                if (newIcon == null) {
                    newIcon = receiver.getIcon(oldItem.getDrawableResourceId(false))
                }
                receiver.findMarker(oldItem)?.setIcon(newIcon.toHuaweiBitmapDescriptor())
            }
            // Passing null clears the selection after the old icon has been reset.
            receiver.selectedItem = selectItem
            selectItem?.let { item ->
                val icon =
                    receiver.iconProvider?.invoke(item, true) ?: receiver.getIcon(item.getDrawableResourceId(true))
                receiver.findMarker(item)?.setIcon(icon.toHuaweiBitmapDescriptor())
            }
        }
    }
}
