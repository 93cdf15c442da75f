/*
 * Abstract map controller: subclasses supply the projection, zoom limits, camera moves and item
 * rendering, while this base keeps the camera-idle listeners and notifies all of them whenever a
 * subclass calls dispatchCameraIdle.
 */
package app.core

import android.content.Context
import android.graphics.Bitmap

abstract class CampaignPointsPresenter {

    abstract val projection: MapProjection

    abstract val minZoom: Float

    abstract val maxZoom: Float

    abstract val zoom: Float

    abstract val cameraPosition: MapCameraPosition

    abstract fun moveCamera(cameraUpdate: MapCameraUpdate)

    abstract fun animateCamera(cameraUpdate: MapCameraUpdate)

    abstract fun setMyLocationEnabled(enabled: Boolean)

    abstract fun setUiSettings(
        compassEnabled: Boolean? = null,
        myLocationButtonEnabled: Boolean? = null,
        indoorLevelPickerEnabled: Boolean? = null,
        mapToolbarEnabled: Boolean? = null,
        zoomControlsEnabled: Boolean? = null
    )

    /**
     * Returns a callback that takes a MapItem or null; the marker and cluster icon functions are
     * optional and default to null.
     */
    abstract fun setItems(
        context: Context,
        items: List<MapItem>,
        filter: Function1<MapItem, Boolean>,
        clusterFilter: Function1<ItemCluster<MapItem>, Boolean>,
        markerIcon: Function2<MapItem, Boolean, Bitmap?>? = null,
        clusterIcon: Function1<MapClusterSize, Bitmap>? = null
    ): Function1<MapItem?, Unit>

    /**
     * A hash set, so adding the same listener twice keeps only one entry.
     */
    protected val cameraIdleListeners = hashSetOf<OnCameraIdleListener>()

    fun addCameraIdleListener(listener: OnCameraIdleListener) {

        cameraIdleListeners += listener

    }

    fun dispatchCameraIdle() {

        cameraIdleListeners.forEach { it.onCameraIdle() }
    }

}
