package app.core

import android.os.Bundle
import android.view.MotionEvent
import android.view.View

/**
 * One map implementation behind the map view: its own view, the map when ready, touches and the
 * lifecycle calls the map needs.
 */
interface TouchInterceptor {
    /**
     * The callback runs once the map is ready, possibly later than this call.
     */
    fun getMapAsync(callback: (CampaignPointsPresenter) -> Unit)

    fun getView(): View

    fun dispatchTouchEvent(event: MotionEvent): Boolean

    fun onTouchEvent(event: MotionEvent): Boolean

    /**
     * The host must forward each lifecycle call in the usual order.
     */
    fun onCreate(savedInstanceState: Bundle?)

    fun onStart()

    fun onResume()

    fun onPause()

    fun onStop()

    fun onDestroy()

    fun onSaveInstanceState(outState: Bundle?)
}
