package app.core

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.RemoteException
import com.google.android.gms.maps.model.RuntimeRemoteException
import app.core.ab1
import app.core.ad1
import app.core.eb1
import app.core.fb1
import app.core.gl2
import app.core.p9
import app.core.t90

class MapClusterManager(
    private val context: Context,
    private val map: ab1
) : CampaignPointsPresenter() {

    private val clusterManager = gl2<MarkerClusterItem<MarkerItem>>(context, map)
    private val clusterConfig by lazy { DrawingStyles(context) }

    init {
        setUiSettings(false, false, false, false, false)
        try {
            // Every RemoteException from the map is rethrown unchecked as RuntimeRemoteException,
            // so callers need no checked handling.
            map.a.j0(ad1(MapListener(this)))
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    override fun addMarkers(
        context: Context,
        markers: List<MarkerItem>,
        clusterItemClickListener: (MarkerItem) -> Boolean,
        clusterClickListener: (MarkerCluster<MarkerItem>) -> Boolean,
        iconFactory: ((MarkerItem, Boolean) -> Bitmap?)?,
        clusterIconFactory: ((MapCluster) -> Bitmap)?
    ): ((MarkerItem?) -> Unit) {
        val itemClickHandler = ClusterItemClickHandler(clusterItemClickListener)
        clusterManager.j = itemClickHandler
        clusterManager.e.f(itemClickHandler)
        val clusterClickHandler = ClusterClickHandler(clusterClickListener)
        clusterManager.k = clusterClickHandler
        clusterManager.e.e(clusterClickHandler)
        addListener(PresenterListener(this))

        val clusterMediaFactory = clusterIconFactory ?: clusterConfig::createFromCluster
        val clusterItemRenderer = ClusterItemRenderer(
            map,
            clusterManager,
            context,
            iconFactory,
            clusterMediaFactory
        )

        // Detach the old renderer, install the new one and re-attach the click listeners
        clusterManager.e.e(null)
        // Listeners are cleared on the old renderer first, so it stops delivering clicks before it
        // is replaced.
        clusterManager.e.f(null)
        clusterManager.c.a()
        clusterManager.b.a()
        clusterManager.e.i()
        // The new renderer takes over the old one's place; the stored listeners j and k are then
        // attached to it again.
        clusterManager.e = clusterItemRenderer
        clusterItemRenderer.h()
        clusterManager.e.e(clusterManager.k)
        clusterManager.e.d(null)
        clusterManager.e.g(null)
        clusterManager.e.f(clusterManager.j)
        clusterManager.e.c(null)
        clusterManager.e.a(null)
        clusterManager.b()

        // Replace all items under the algorithm lock
        val clearAlgorithm = clusterManager.d
        // The clear and add each hold the algorithm lock, and finally releases it even if the
        // change throws.
        clearAlgorithm.e()
        try {
            clearAlgorithm.b.d()
        } finally {
            clearAlgorithm.f()
        }
        // Any previous markers are cleared first, so each call replaces the whole set instead of
        // adding to it.
        val items = markers.map { MarkerClusterItem(it) }
        val addAlgorithm = clusterManager.d
        addAlgorithm.e()
        try {
            addAlgorithm.b.b(items)
        } finally {
            addAlgorithm.f()
        }
        // Reclusters once, after both the clear and the add, so the map redraws from the new item
        // set.
        clusterManager.b()

        // The returned function marks one point as selected; passing null clears the selection.
        return { focusedItem ->
            clusterItemRenderer.setSelectedCampaignPoint(focusedItem?.let(::MarkerClusterItem))
        }
    }

    override fun moveCamera(cameraUpdate: MapCameraUpdate) {
        val update = cameraUpdate.toGoogleCameraUpdate()
        // When the update cannot be converted, nothing happens.
        update?.let {
            try {
                // Reached only with a non-null update, so this check never fails here.
                t90.i(it, "CameraUpdate must not be null.")
                map.a.m0(it.a)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }
    }

    override val cameraPosition: MapCameraPosition
        get() {
            val googleCameraPosition = map.a()
            return MapCameraPosition(
                googleCameraPosition.target.toCommonFromGoogleLatLng(),
                googleCameraPosition.zoom
            )
        }

    override val zoom: Float
        get() = map.a().zoom

    override val maxZoomLevel: Float
        get() = try {
            map.a.y0()
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    override val minZoomLevel: Float
        get() = try {
            map.a.F()
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    override val projection: MapProjection
        get() {
            val googleProjection = try {
                eb1(map.a.Z())
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
            return GoogleMapProjection(googleProjection)
        }

    override fun animateCamera(cameraUpdate: MapCameraUpdate) {
        val update = cameraUpdate.toGoogleCameraUpdate()
        update?.let {
            try {
                t90.i(it, "CameraUpdate must not be null.")
                map.a.k0(it.a)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }
    }

    override fun setMyLocationEnabled(enabled: Boolean) {
        // Without the fine location permission the call is ignored, whatever the enabled value.
        if (shouldEnableLocationOverlay()) {
            try {
                map.a.A0(enabled)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }
    }

    override fun setUiSettings(
        compassEnabled: Boolean?,
        myLocationButtonEnabled: Boolean?,
        indoorLevelPickerEnabled: Boolean?,
        mapToolbarEnabled: Boolean?,
        zoomControlsEnabled: Boolean?
    ) {
        // The map caches its UI settings object after the first request
        val uiSettings: fb1 = try {
            // The settings object is fetched once and cached in map.b; later calls reuse it.
            if (map.b == null) {
                map.b = fb1(map.a.K())
            }
            map.b
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        // A null argument leaves that setting as it is; only the given values are applied.
        compassEnabled?.let {
            try {
                uiSettings.a.L(it)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }
        myLocationButtonEnabled?.let {
            try {
                uiSettings.a.q(it)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }
        indoorLevelPickerEnabled?.let {
            try {
                uiSettings.a.T0(it)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }
        mapToolbarEnabled?.let {
            try {
                uiSettings.a.o(it)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }
        zoomControlsEnabled?.let {
            try {
                uiSettings.a.O0(it)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }
        try {
            // This last setting is always set to true on every call, whatever the arguments.
            uiSettings.a.N(true)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    private fun shouldEnableLocationOverlay(): Boolean {
        return p9.h(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }
}
