// Stand-in for Huawei Mobile Services maps (com.huawei.hms.maps), which no registry here serves (and which needs
// Huawei services on a device). A plain map that draws nothing: it keeps the camera, markers and settings it is
// given so that the project's code runs.
package com.huawei.hms.maps

import com.huawei.hms.maps.model.CameraPosition
import com.huawei.hms.maps.model.LatLng
import com.huawei.hms.maps.model.Marker
import com.huawei.hms.maps.model.MarkerOptions

class HuaweiMap internal constructor(private val view: MapView) {

    fun interface OnCameraIdleListener {
        fun onCameraIdle()
    }

    fun interface OnMarkerClickListener {
        fun onMarkerClick(marker: Marker): Boolean
    }

    private val markers = mutableListOf<Marker>()
    private var onCameraIdleListener: OnCameraIdleListener? = null
    private var onMarkerClickListener: OnMarkerClickListener? = null
    private var markersClustering = false
    private var myLocationEnabled = false

    val uiSettings = UiSettings()

    var cameraPosition = CameraPosition(LatLng(0.0, 0.0), 2f)
        private set

    val maxZoomLevel: Float get() = 20f

    val minZoomLevel: Float get() = 3f

    val projection: Projection get() = Projection(this)

    internal val width: Int get() = view.width

    internal val height: Int get() = view.height

    fun addMarker(options: MarkerOptions): Marker = Marker.add(markers, options)

    /** Stand-in only: the markers the map holds, where a real map would draw them. */
    val addedMarkers: List<Marker> get() = markers.toList()

    /** Stand-in only: a tap on [marker], reported as the real map reports one. */
    fun performMarkerClick(marker: Marker): Boolean = onMarkerClickListener?.onMarkerClick(marker) ?: false

    fun setMarkersClustering(clustering: Boolean) {
        markersClustering = clustering
    }

    fun setOnCameraIdleListener(listener: OnCameraIdleListener?) {
        onCameraIdleListener = listener
    }

    fun setOnMarkerClickListener(listener: OnMarkerClickListener?) {
        onMarkerClickListener = listener
    }

    /**
     * The idle listener runs inside this call, not later as on the real map.
     */
    fun moveCamera(update: CameraUpdate) {
        val moved = update.apply(cameraPosition)
        cameraPosition = moved.copy(zoom = moved.zoom.coerceIn(minZoomLevel, maxZoomLevel))
        onCameraIdleListener?.onCameraIdle()
    }

    /**
     * Moves at once, without animating.
     */
    fun animateCamera(update: CameraUpdate) = moveCamera(update)

    fun setMyLocationEnabled(enabled: Boolean) {
        myLocationEnabled = enabled
    }
}
