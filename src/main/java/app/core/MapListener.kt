package app.core

import com.google.android.gms.maps.GoogleMap

/**
 * Passes the Google map's camera idle on to the app map's listeners.
 */
class MapListener(private val presenter: CampaignPointsPresenter) : GoogleMap.OnCameraIdleListener {

    /**
     * Called once the camera has stopped moving, not on every frame of a pan.
     */
    override fun onCameraIdle() {
        presenter.dispatchCameraIdle()
    }
}
