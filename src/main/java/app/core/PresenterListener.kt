package app.core

/**
 * Reclusters the Google map's markers once its camera has stopped; equal for the same manager, so it
 * is registered once.
 */
data class PresenterListener(private val manager: MapClusterManager) : OnCameraIdleListener {

    /**
     * Forwards to the cluster manager, which regroups the markers for the new camera position.
     */
    override fun onCameraIdle() {
        manager.clusterManager.onCameraIdle()
    }
}
