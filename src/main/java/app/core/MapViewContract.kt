package app.core

import android.os.Bundle

/**
 * The map view as its host sees it: the map when ready and the lifecycle calls it forwards.
 */
interface MapViewContract {
    /**
     * The function runs once the map is ready, which may be after this call returns.
     */
    fun getMapAsync(function: (CampaignPointsPresenter) -> Unit)

    fun onCreate(bundle: Bundle?)

    fun onDestroy()

    fun onPause()

    fun onResume()

    fun onSaveInstanceState(outState: Bundle?)

    fun onStart()

    fun onStop()
}
