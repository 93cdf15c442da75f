package app.core

import android.content.Context
import android.graphics.Bitmap

/**
 * Map abstraction: subclasses supply camera state, styling, clustering and rendering.
 */
abstract class CampaignPointsPresenter {

    abstract fun setClusteringEnabled(enabled: Boolean)

    abstract val projection: MapProjection

    abstract val minZoom: Float

    abstract val maxZoom: Float

    abstract val zoom: Float

    abstract val cameraPosition: CameraPosition

    abstract fun setMapStyle(mapStyle: CameraUpdate2)

    abstract fun setClusterOptions(
        alwaysRender: Boolean? = null,
        animate: Boolean? = null,
        borders: Boolean? = null,
        averageCenter: Boolean? = null,
        minimumClusterSize: Boolean? = null
    )

    abstract fun createRenderer(
        context: Context,
        items: List<MapItem>,
        filter: Function1<MapItem, Boolean>,
        clusterFilter: Function1<ItemCluster<MapItem>, Boolean>,
        markerIcon: Function2<MapItem, Boolean, Bitmap>? = null,
        clusterIcon: Function1<MapClusterSize, Bitmap>? = null
    ): Function1<MapItem, Unit>

    abstract fun removeOverlay(overlayHandle: CameraUpdate2?)

    /**
     * A set, so registering the same listener twice still notifies it once.
     */
    protected val cameraIdleListeners = hashSetOf<OnCameraIdleListener>()

    fun addCameraIdleListener(listener: OnCameraIdleListener) {

        cameraIdleListeners += listener

    }

    fun dispatchCameraIdle() {

        // Listeners run in hash order, not registration order.
        cameraIdleListeners.forEach { it.onCameraIdle() }
    }

}
