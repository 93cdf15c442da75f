/*
 * Wraps a Huawei MapView behind TouchInterceptor. getView creates the view, the lifecycle and
 * touch methods forward to it, and getMapAsync hands out a HuaweiClusterRenderer once the map is
 * ready.
 */
package app.core

import android.content.Context
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import com.huawei.hms.maps.MapView

class HuaweiMapHolder(
    private val context: Context
) : TouchInterceptor {

    /**
     * Only getView sets this, and every other method reads it, so getView must run first or the
     * lateinit access throws.
     */
    private lateinit var mapView: MapView

    override fun getMapAsync(callback: (CampaignPointsPresenter) -> Unit) {
        mapView.getMapAsync { map -> callback(HuaweiClusterRenderer(context, map)) }
    }

    override fun getView(): View {
        // Each call makes a new MapView, which replaces the one the other methods forward to.
        mapView = MapView(context)
        return mapView
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        return mapView.dispatchTouchEvent(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        mapView.onCreate(savedInstanceState)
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

    override fun onSaveInstanceState(outState: Bundle?) {
        mapView.onSaveInstanceState(outState)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return mapView.onTouchEvent(event)
    }
}
