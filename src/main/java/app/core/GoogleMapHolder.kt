/*
 * Wraps a Google Maps MapView behind TouchInterceptor, passing lifecycle callbacks and touch
 * events straight through to it. getView must run first because it creates the MapView. Every
 * other method reads the lateinit field and throws if it runs earlier. onCreate relaxes the
 * StrictMode thread policy only while the map view is created.
 */
package app.core

import android.content.Context
import android.os.Bundle
import android.os.StrictMode
import android.view.MotionEvent
import android.view.View
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.MapView

class GoogleMapHolder(
    private val context: Context
) : TouchInterceptor {

    private lateinit var mapView: MapView

    override fun getMapAsync(callback: (CampaignPointsPresenter) -> Unit) {
        mapView.getMapAsync(MapReadyCallback(callback, this))
    }

    /**
     * Builds a new MapView with the toolbar, compass, zoom controls and rotate gestures turned
     * off; calling it again replaces the held view.
     */
    override fun getView(): View {
        val googleMapOptions = GoogleMapOptions()
            .mapToolbarEnabled(false)
            .compassEnabled(false)
            .zoomControlsEnabled(false)
            .rotateGesturesEnabled(false)
        mapView = MapView(context, googleMapOptions)
        return mapView
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        return mapView.dispatchTouchEvent(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Thread policy checks are lifted while the map view is created
        val oldPolicy = StrictMode.getThreadPolicy()
        // Builds on a copy of the current policy with everything permitted, so only the wrapped
        // call is exempt.
        val newPolicy = StrictMode.ThreadPolicy.Builder(oldPolicy).permitAll().build()
        StrictMode.setThreadPolicy(newPolicy)
        try {
            mapView.onCreate(savedInstanceState)
        } finally {
            // Restoring in finally means an exception from onCreate cannot leave the relaxed
            // policy in place.
            StrictMode.setThreadPolicy(oldPolicy)
        }
    }

    override fun onStart() {
        mapView.onStart()
    }

    override fun onResume() {
        mapView.onResume()
    }

    override fun onPause() {
        mapView.onPause()
    }

    override fun onStop() {
        mapView.onStop()
    }

    override fun onDestroy() {
        mapView.onDestroy()
    }

    /**
     * A null bundle skips saving, because MapView needs a non-null Bundle here.
     */
    override fun onSaveInstanceState(outState: Bundle?) {
        outState?.let { mapView.onSaveInstanceState(it) }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return mapView.onTouchEvent(event)
    }
}
