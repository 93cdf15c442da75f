/*
 * Adapts a GoogleMap to the CampaignPointsPresenter contract: marker items are wrapped as
 * MarkerClusterItem objects for one ClusterManager and drawn by a ClusterItemRenderer, while
 * camera, zoom, projection and UI-setting calls go straight to the map. Construction switches the
 * optional map controls off and registers a camera-idle listener built from this instance.
 * setItems then replaces click handlers, renderer and items in one pass, and returns a callback
 * that marks an item as selected on that renderer. RemoteException from map calls is rethrown as
 * the unchecked RuntimeRemoteException.
 */
package app.core

import kotlin.lazy
import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.RemoteException
import androidx.core.content.ContextCompat
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.UiSettings
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.maps.android.clustering.ClusterManager

class MapClusterManager(
    private val context: Context,
    private val map: GoogleMap
) : CampaignPointsPresenter() {

    /**
     * Built once on the same map and reused by every setItems call; internal, so other code in the
     * module can reach it.
     */
    internal val clusterManager = ClusterManager<MarkerClusterItem<MarkerItem>>(context, map)
    /**
     * Created on first use, so DrawingStyles is only built when setItems receives no
     * clusterIconFactory.
     */
    private val clusterConfig by lazy { DrawingStyles(context) }

    init {
        // False for all five flags turns those controls off; setUiSettings also enables every
        // gesture.
        setUiSettings(false, false, false, false, false)
        try {
            // Registered once here, so the listener is in place before any setItems call.
            map.setOnCameraIdleListener(MapListener(this))
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    override fun setItems(
        context: Context,
        markers: List<MarkerItem>,
        clusterItemClickListener: (MarkerItem) -> Boolean,
        clusterClickListener: (MarkerCluster<MarkerItem>) -> Boolean,
        iconFactory: ((MarkerItem, Boolean) -> Bitmap?)?,
        clusterIconFactory: ((MapCluster) -> Bitmap)?
    ): ((MarkerItem?) -> Unit) {
        // Each call sets new handlers, so click listeners from an earlier setItems call are
        // replaced rather than added to.
        val itemClickHandler = ClusterItemClickHandler(clusterItemClickListener)
        clusterManager.setOnClusterItemClickListener(itemClickHandler)
        val clusterClickHandler = ClusterClickHandler(clusterClickListener)
        clusterManager.setOnClusterClickListener(clusterClickHandler)
        // Runs on every setItems call, unlike the MapListener registered once in init.
        addCameraIdleListener(PresenterListener(this))

        // Falls back to DrawingStyles.createFromCluster when no cluster icon factory is given; a
        // null iconFactory is passed on unchanged.
        val clusterMediaFactory = clusterIconFactory ?: clusterConfig::createFromCluster
        // A new renderer is built on each call, and the returned callback is bound to it, so
        // callbacks from earlier calls target a renderer that is no longer installed.
        val clusterItemRenderer = ClusterItemRenderer(
            map,
            clusterManager,
            context,
            iconFactory,
            clusterMediaFactory
        )

        // Detach the old renderer, install the new one and re-attach the click listeners
        // Listeners are cleared on the old renderer first, so it stops delivering clicks before it
        // is replaced; the stored click listeners are then attached to the new one again.
        clusterManager.setRenderer(clusterItemRenderer)

        // Replace all items under the algorithm lock
        // The clear and add each hold the algorithm lock, and finally releases it even if the
        // change throws.
        clusterManager.clearItems()
        // Wrapped one to one; an empty list leaves the manager with no items.
        val items = markers.map { MarkerClusterItem(it) }
        clusterManager.addItems(items)
        // Recomputes clusters from the new items right away instead of waiting for another
        // re-cluster trigger.
        clusterManager.cluster()

        // A null item stays null; a non-null one is wrapped in a fresh MarkerClusterItem before it
        // reaches the renderer.
        return { focusedItem ->
            clusterItemRenderer.setSelectedCampaignPoint(focusedItem?.let(::MarkerClusterItem))
        }
    }

    override fun moveCamera(cameraUpdate: MapCameraUpdate) {
        // The conversion can yield null, in which case the call does nothing.
        val update = cameraUpdate.toGoogleCameraUpdate()
        update?.let {
            try {
                Preconditions.checkNotNull(it, "CameraUpdate must not be null.")
                map.moveCamera(it)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }
    }

    override val cameraPosition: MapCameraPosition
        get() {
            // Read once so target and zoom come from the same snapshot; the target is converted by
            // asCommonLatLng.
            val googleCameraPosition = map.cameraPosition
            return MapCameraPosition(
                googleCameraPosition.target.asCommonLatLng(),
                googleCameraPosition.zoom
            )
        }

    /**
     * Reads the camera again, so it can differ from an earlier cameraPosition read if the camera
     * moved in between.
     */
    override val zoom: Float
        get() = map.cameraPosition.zoom

    override val maxZoom: Float
        get() = try {
            map.maxZoomLevel
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    override val minZoom: Float
        get() = try {
            map.minZoomLevel
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    override val projection: MapProjection
        get() {
            val googleProjection = try {
                map.projection
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
            // A new wrapper is created on every read.
            return GoogleMapProjection(googleProjection)
        }

    /**
     * Same null handling as moveCamera, but the map animates to the new position instead of
     * jumping.
     */
    override fun animateCamera(cameraUpdate: MapCameraUpdate) {
        val update = cameraUpdate.toGoogleCameraUpdate()
        update?.let {
            try {
                Preconditions.checkNotNull(it, "CameraUpdate must not be null.")
                map.animateCamera(it)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }
    }

    override fun setMyLocationEnabled(enabled: Boolean) {
        // Without ACCESS_FINE_LOCATION granted the request is ignored in both directions: neither
        // enabling nor disabling reaches the map.
        if (shouldEnableLocationOverlay()) {
            try {
                map.isMyLocationEnabled = enabled
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }
    }

    /**
     * A null flag leaves that control unchanged; for example, setUiSettings(true, null, null,
     * null, null) only turns the compass on, plus the gesture step below.
     */
    override fun setUiSettings(
        compassEnabled: Boolean?,
        myLocationButtonEnabled: Boolean?,
        indoorLevelPickerEnabled: Boolean?,
        mapToolbarEnabled: Boolean?,
        zoomControlsEnabled: Boolean?
    ) {
        // The map caches its UI settings object after the first request
        val uiSettings: UiSettings = try {
            // The settings object is fetched once and cached by the map; later calls reuse it.
            map.uiSettings
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        compassEnabled?.let {
            try {
                uiSettings.isCompassEnabled = it
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }
        myLocationButtonEnabled?.let {
            try {
                uiSettings.isMyLocationButtonEnabled = it
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }
        indoorLevelPickerEnabled?.let {
            try {
                uiSettings.isIndoorLevelPickerEnabled = it
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }
        mapToolbarEnabled?.let {
            try {
                uiSettings.isMapToolbarEnabled = it
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }
        zoomControlsEnabled?.let {
            try {
                uiSettings.isZoomControlsEnabled = it
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }
        try {
            // Runs on every call whatever the flags are, so it overrides any earlier gesture
            // setting.
            uiSettings.setAllGesturesEnabled(true)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    /**
     * Checks fine location only; coarse location alone gives false.
     */
    private fun shouldEnableLocationOverlay(): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }
}
